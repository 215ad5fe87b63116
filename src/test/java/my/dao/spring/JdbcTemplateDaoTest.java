/*
 * Tests JdbcTemplateDao against an in-memory H2 table that setUp rebuilds before each test. Every
 * test therefore starts from two rows: row 1 has every column filled, and row 2 holds only its id.
 * Each test drives one group of Dao methods and checks how values, SQL nulls, missing rows and
 * type mismatches come back. The last test checks the Spring row mappers directly.
 */
package my.dao.spring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import my.dao.DaoException;
import my.dao.NoFoundRowException;
import my.dao.spring.rowmapper.BooleanSpringRowMapper;
import my.dao.spring.rowmapper.DoubleSpringRowMapper;
import my.dao.spring.rowmapper.FloatSpringRowMapper;
import my.dao.spring.rowmapper.IntegerSpringRowMapper;
import my.dao.spring.rowmapper.LongSpringRowMapper;
import my.dao.spring.rowmapper.StringSpringRowMapper;

import org.junit.Before;
import org.junit.Test;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class JdbcTemplateDaoTest {
    /**
     * Written into row 1 and expected back unchanged from bean, list and single-value reads.
     */
    private static final Timestamp CREATED = Timestamp.valueOf("2026-12-17 10:30:00");

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
     * DriverManagerDataSource opens a fresh connection for each use, so without it the table would
     * vanish between calls.
     */
    private DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:test;DB_CLOSE_DELAY=-1");
    private JdbcTemplateDao dao = new JdbcTemplateDao();

    /**
     * Target bean for the bean queries; it has setters only, so the tests read its private fields
     * directly, which the enclosing class may do.
     */
    public static class Item {
        private int id;
        private String name;
        /**
         * Double rather than double, so a null price can stay null.
         */
        private Double price;
        private Date created;
        private String note;

        public void setId(int id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setPrice(Double price) { this.price = price; }
        public void setCreated(Date created) { this.created = created; }
        public void setNote(String note) { this.note = note; }
        /**
         * Gives the bean a list-typed tags property that no string column can fill, used for the
         * failure case in queryBeans.
         */
        public void setTags(List<String> tags) { }
    }

    @Before
    public void setUp() {
        dao.setDataSource(dataSource);
        // The database outlives each test, so the table is dropped first; leftover rows would
        // otherwise break the inserts and counts.
        dao.update("DROP TABLE IF EXISTS item");
        dao.update("CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(20), price DOUBLE, flag BOOLEAN, created TIMESTAMP)");
        dao.update("INSERT INTO item VALUES (?, ?, ?, ?, ?)", 1, "apple", 1.5, true, CREATED);
        // Only id is given, so name, price, flag and created are null in row 2, which the null
        // checks below rely on.
        dao.update("INSERT INTO item (id) VALUES (?)", 2);
    }

    @Test
    public void updateReturnsRowCount() {
        assertEquals(1, dao.update("INSERT INTO item (id, name) VALUES (?, ?)", 3, "pear"));
        // Rows 2 and 3 both have an id greater than 1, so two rows change.
        assertEquals(2, dao.update("UPDATE item SET name = ? WHERE id > ?", "fig", 1));
        assertEquals(1, dao.update("DELETE FROM item WHERE id = ?", 3));
        assertEquals(Arrays.asList("apple", "fig"), dao.queryStringList("SELECT name FROM item ORDER BY id"));
    }

    @Test
    public void queryMapList() {
        List<Map<String, Object>> rows = dao.queryMapList("SELECT id, name FROM item WHERE id = ?", 1);
        assertEquals(1, rows.size());
        // H2 reports unquoted column names in upper case, hence the key NAME.
        assertEquals("apple", rows.get(0).get("NAME"));
        assertEquals(0, dao.queryMapList("SELECT * FROM item WHERE id = ?", 9).size());
    }

    @Test
    public void queryArrays() {
        List<Object[]> list = dao.queryArrayList("SELECT id, name FROM item ORDER BY id");
        assertArrayEquals(new Object[] { 1, "apple" }, list.get(0));
        // Row 2's null name stays null in the array.
        assertArrayEquals(new Object[] { 2, null }, list.get(1));
        Object[][] array = dao.queryArrayArray("SELECT id, name FROM item ORDER BY id");
        assertArrayEquals(new Object[][] { { 1, "apple" }, { 2, null } }, array);
    }

    @Test
    public void queryThroughOwnRowMapper() {
        // Fully qualified to use this project's RowMapper; getString gives null for row 2, which
        // concatenation prints as null.
        my.dao.RowMapper<String> mapper = rs -> rs.getInt("id") + ":" + rs.getString("name");
        assertEquals(Arrays.asList("1:apple", "2:null"), dao.queryList(mapper, "SELECT * FROM item ORDER BY id"));
        assertEquals("1:apple", dao.queryUniqueObject(mapper, "SELECT * FROM item WHERE id = ?", 1));
    }

    @Test
    public void queryBeans() {
        List<Item> items = dao.queryBeanList(Item.class, "SELECT id, name, price, created FROM item ORDER BY id");
        Item apple = items.get(0);
        assertEquals(1, apple.id);
        assertEquals("apple", apple.name);
        assertEquals(1.5, apple.price, 0);
        assertEquals(CREATED, apple.created);
        // No selected column matches note, so its setter is never called.
        assertNull(apple.note);
        // Price is NULL in row 2, and the wrapper field keeps it null.
        assertNull(items.get(1).price);

        Object[] array = dao.queryBeanArray(Item.class, "SELECT id FROM item ORDER BY id");
        assertEquals(2, ((Item) array[1]).id);
        assertEquals("apple", dao.queryUniqueBean(Item.class, "SELECT name FROM item WHERE id = ?", 1).name);

        // The alias tags matches a List property that a string column cannot convert to, so bean
        // mapping is expected to fail with DaoException.
        assertThrows(DaoException.class, () -> dao.queryBeanList(Item.class, "SELECT name AS tags FROM item"));
    }

    @Test
    public void queryTypedLists() {
        String order = " FROM item ORDER BY id";
        assertEquals(Arrays.asList(1, 2), dao.queryIntegerList("SELECT id" + order));
        assertEquals(Arrays.asList(1L, 2L), dao.queryLongList("SELECT id" + order));
        // 1.5 is exact in binary, so the float equals 1.5f with no rounding; null prices stay null
        // rather than becoming zero.
        assertEquals(Arrays.asList(1.5f, null), dao.queryFloatList("SELECT price" + order));
        assertEquals(Arrays.asList(1.5, null), dao.queryDoubleList("SELECT price" + order));
        assertEquals(Arrays.asList(true, null), dao.queryBooleanList("SELECT flag" + order));
        assertEquals(Arrays.asList(CREATED, null), dao.queryDateList("SELECT created" + order));
        assertEquals(Arrays.asList("apple", null), dao.queryStringList("SELECT name" + order));
    }

    @Test
    public void queryUniqueRow() {
        // The lower-case key works here although H2 reports NAME, so this map looks up keys
        // without regard to case.
        assertEquals("apple", dao.queryUniqueMap("SELECT * FROM item WHERE id = ?", 1).get("name"));
        assertArrayEquals(new Object[] { 2, null }, dao.queryUniqueArray("SELECT id, name FROM item WHERE id = ?", 2));
        // With no row, this expects Spring's EmptyResultDataAccessException to pass through
        // unwrapped, unlike the single-value queries.
        assertThrows(EmptyResultDataAccessException.class, () -> dao.queryUniqueMap("SELECT * FROM item WHERE id = 9"));
    }

    @Test
    public void queryOneValue() {
        String where = " FROM item WHERE id = ?";
        assertEquals(Integer.valueOf(1), dao.queryInteger("SELECT id" + where, 1));
        assertEquals(Long.valueOf(1), dao.queryLong("SELECT id" + where, 1));
        assertEquals(Float.valueOf(1.5f), dao.queryFloat("SELECT price" + where, 1));
        assertEquals(Double.valueOf(1.5), dao.queryDouble("SELECT price" + where, 1));
        assertEquals(Boolean.TRUE, dao.queryBoolean("SELECT flag" + where, 1));
        assertEquals(CREATED, dao.queryDate("SELECT created" + where, 1));
        assertEquals("apple", dao.queryString("SELECT name" + where, 1));
        // Row 2 exists but its price is NULL, so the result is null rather than a
        // NoFoundRowException.
        assertNull(dao.queryInteger("SELECT price" + where, 2));
        assertThrows(NoFoundRowException.class, () -> dao.queryString("SELECT name" + where, 9));
    }

    @Test
    public void unofferedCallsThrow() {
        // Transactions, close, preSQL and raw query are each expected to throw DaoException
        // instead of acting.
        assertThrows(DaoException.class, dao::beginTransaction);
        assertThrows(DaoException.class, dao::commitTransaction);
        assertThrows(DaoException.class, dao::rollbackTransaction);
        assertThrows(DaoException.class, dao::close);
        assertThrows(DaoException.class, () -> dao.preSQL("SELECT 1"));
        DaoException e = assertThrows(DaoException.class, () -> dao.query("SELECT 1"));
        assertEquals("未实现的方法：query(String sql, Object... args)！", e.getMessage());
    }

    @Test
    public void springRowMappersKeepNull() {
        // Uses a plain JdbcTemplate so each Spring row mapper singleton is checked on its own
        // against the same data.
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        String order = " FROM item ORDER BY id";
        assertEquals(Arrays.asList(true, null), jdbc.query("SELECT flag" + order, BooleanSpringRowMapper.getInstance()));
        assertEquals(Arrays.asList(1.5, null), jdbc.query("SELECT price" + order, DoubleSpringRowMapper.getInstance()));
        assertEquals(Arrays.asList(1.5f, null), jdbc.query("SELECT price" + order, FloatSpringRowMapper.getInstance()));
        // LENGTH of apple is 5, and LENGTH of a NULL name is NULL, so the mappers must give null,
        // not 0.
        assertEquals(Arrays.asList(5, null), jdbc.query("SELECT LENGTH(name)" + order, IntegerSpringRowMapper.getInstance()));
        assertEquals(Arrays.asList(5L, null), jdbc.query("SELECT LENGTH(name)" + order, LongSpringRowMapper.getInstance()));
        assertEquals(Arrays.asList("apple", null), jdbc.query("SELECT name" + order, StringSpringRowMapper.getInstance()));
    }
}
