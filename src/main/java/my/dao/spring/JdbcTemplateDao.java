/*
 * Implements the Dao interface on top of Spring's JdbcTemplate, which is built from the DataSource
 * given to setDataSource; that call must come before any query or update. Updates and list queries
 * pass straight to JdbcTemplate, mapping rows with the mappers in the rowmapper package or with
 * Spring's own single-column conversion. The single-value scalar methods turn Spring's
 * empty-result exception into NoFoundRowException, while the unique-row methods let it through.
 * Transaction control, close, the raw ResultSet query and preSQL throw DaoException on every call.
 */
package my.dao.spring;

import java.sql.ResultSet;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import my.dao.Dao;
import my.dao.DaoException;
import my.dao.NoFoundRowException;
import my.dao.PreSQL;
import my.dao.spring.rowmapper.ArraySpringRowMapper;
import my.dao.spring.rowmapper.AutoBeanSpringRowMapper;
import my.dao.spring.rowmapper.DateSpringRowMapper;
import my.dao.spring.rowmapper.MyRowMapper2SpringRowMapper;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class JdbcTemplateDao implements Dao {
    /**
     * jdbcTemplate对象
     */
    private JdbcTemplate jdbcTemplate;

    /**
     * 数据源
     * 
     * @param dataSource
     */
    public void setDataSource(DataSource dataSource) {
        // Each call replaces the template, so later calls use the new DataSource. JdbcTemplate
        // gets and releases a connection for each operation.
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @Override
    public void beginTransaction() throws DaoException {
        throw new DaoException("未实现的方法：beginTransaction()！");
    }

    @Override
    public void commitTransaction() throws DaoException {
        throw new DaoException("未实现的方法：commitTransaction()！");
    }

    @Override
    public void rollbackTransaction() throws DaoException {
        throw new DaoException("未实现的方法：rollbackTransaction()！");
    }

    @Override
    public void close() {
        throw new DaoException("未实现的方法：close()！");
    }

    @Override
    public int update(String sql, Object... args) throws DaoException {
        // Returns the number of rows affected, and args bind to the ? placeholders in order.
        // Spring's DataAccessException is unchecked and passes through unchanged.
        return this.jdbcTemplate.update(sql, args);
    }

    @Override
    public ResultSet query(String sql, Object... args) throws DaoException {
        throw new DaoException("未实现的方法：query(String sql, Object... args)！");
    }

    @Override
    public List<Map<String, Object>> queryMapList(String sql, Object... args) throws DaoException {
    	// Each row becomes a map keyed by column label. An empty result gives an empty list, not
    	// null.
    	return this.jdbcTemplate.queryForList(sql, args);
    }

    @Override
    public List<Object[]> queryArrayList(String sql, Object... args) throws DaoException {
        // One shared mapper serves every call because it keeps no state.
        return this.jdbcTemplate.query(sql, ArraySpringRowMapper.getInstance(), args);
    }

    @Override
    public <T> Object[] queryBeanArray(Class<T> beanClass, String sql, Object... args) throws DaoException {
        // toArray() returns an Object[] whose elements are beans of beanClass, not a beanClass[],
        // so cast each element rather than the array.
        return this.queryBeanList(beanClass, sql, args).toArray();
    }

    @Override
    public Object[][] queryArrayArray(String sql, Object... args) throws DaoException {
        List<Object[]> list = this.queryArrayList(sql, args);
        // Because the array is sized to list.size(), toArray fills and returns this same array. A
        // two-row result gives an Object[2][] holding the two row arrays, and an empty result
        // gives a zero-length array.
        Object[][] array = new Object[list.size()][];
        return list.toArray(array);
    }

    @Override
    public <T> List<T> queryList(my.dao.RowMapper<T> myRowMapper, String sql, Object... args) throws DaoException {
        // The adapter calls myRowMapper once for each row, after Spring has positioned the cursor.
        return this.jdbcTemplate.query(sql, new MyRowMapper2SpringRowMapper<>(myRowMapper), args);
    }

    @Override
    public <T> List<T> queryBeanList(Class<T> beanClass, String sql, Object... args) throws DaoException {
        // A new mapper is made for each call, and it builds a new bean for each row.
        return this.jdbcTemplate.query(sql, new AutoBeanSpringRowMapper<>(beanClass), args);
    }

    @Override
    public List<Integer> queryIntegerList(String sql, Object... args) throws DaoException {
    	// Spring requires exactly one column here and converts each value to Integer. A SQL NULL
    	// becomes a null element.
    	return this.jdbcTemplate.queryForList(sql, Integer.class, args);
    }

    @Override
    public List<Long> queryLongList(String sql, Object... args) throws DaoException {
    	return this.jdbcTemplate.queryForList(sql, Long.class, args);
    }

    @Override
    public List<Float> queryFloatList(String sql, Object... args) throws DaoException {
    	return this.jdbcTemplate.queryForList(sql, Float.class, args);
    }

    @Override
    public List<Double> queryDoubleList(String sql, Object... args) throws DaoException {
    	return this.jdbcTemplate.queryForList(sql, Double.class, args);
    }

    @Override
    public List<Boolean> queryBooleanList(String sql, Object... args) throws DaoException {
    	return this.jdbcTemplate.queryForList(sql, Boolean.class, args);
    }

    @Override
    public List<Date> queryDateList(String sql, Object... args) throws DaoException {
        // Reads only column 1, as a Timestamp, through DateSpringRowMapper. Extra columns are
        // ignored, and SQL NULL gives a null element.
        return this.jdbcTemplate.query(sql, DateSpringRowMapper.getInstance(), args);
    }

    @Override
    public List<String> queryStringList(String sql, Object... args) throws DaoException {
    	return this.jdbcTemplate.queryForList(sql, String.class, args);
    }

    @Override
    public Map<String, Object> queryUniqueMap(String sql, Object... args) throws DaoException {
        // queryForMap expects exactly one row. Zero rows raise Spring's
        // EmptyResultDataAccessException and more than one raises
        // IncorrectResultSizeDataAccessException, and neither is converted here.
        return this.jdbcTemplate.queryForMap(sql, args);
    }

    @Override
    public Object[] queryUniqueArray(String sql, Object... args) throws DaoException {
        // Same one-row rule as queryUniqueMap, with the row copied into an array in column order.
        return this.jdbcTemplate.queryForObject(sql, ArraySpringRowMapper.getInstance(), args);
    }

    @Override
    public <T> T queryUniqueObject(my.dao.RowMapper<T> myRowMapper, String sql, Object... args) throws DaoException {
        return this.jdbcTemplate.queryForObject(sql, new MyRowMapper2SpringRowMapper<>(myRowMapper), args);
    }

    @Override
    public <T> T queryUniqueBean(Class<T> beanClass, String sql, Object... args) throws DaoException {
        return this.jdbcTemplate.queryForObject(sql, new AutoBeanSpringRowMapper<>(beanClass), args);
    }

    @Override
    public Integer queryInteger(String sql, Object... args) throws NoFoundRowException, DaoException {
        // This expects exactly one row and one column. No row throws NoFoundRowException, and a SQL
        // NULL value returns null.
        try {
            return this.jdbcTemplate.queryForObject(sql, Integer.class, args);
        } catch (EmptyResultDataAccessException e) {
            // Only the empty case is converted. Two or more rows, or more than one column, still
            // surface as Spring exceptions.
            throw new NoFoundRowException("查询不到记录：" + sql);
        }
    }

    @Override
    public Long queryLong(String sql, Object... args) throws NoFoundRowException, DaoException {
        try {
            // Same contract as queryInteger, with the value converted to Long. A COUNT(*) over no
            // matching rows still returns one row, so it yields 0 rather than throwing.
            return this.jdbcTemplate.queryForObject(sql, Long.class, args);
        } catch (EmptyResultDataAccessException e) {
            throw new NoFoundRowException("查询不到记录：" + sql);
        }
    }

    @Override
    public Float queryFloat(String sql, Object... args) throws NoFoundRowException, DaoException {
        try {
            return this.jdbcTemplate.queryForObject(sql, Float.class, args);
        } catch (EmptyResultDataAccessException e) {
            throw new NoFoundRowException("查询不到记录：" + sql);
        }
    }

    @Override
    public Double queryDouble(String sql, Object... args) throws NoFoundRowException, DaoException {
        try {
            return this.jdbcTemplate.queryForObject(sql, Double.class, args);
        } catch (EmptyResultDataAccessException e) {
            throw new NoFoundRowException("查询不到记录：" + sql);
        }
    }

    @Override
    public Boolean queryBoolean(String sql, Object... args) throws NoFoundRowException, DaoException {
        try {
            return this.jdbcTemplate.queryForObject(sql, Boolean.class, args);
        } catch (EmptyResultDataAccessException e) {
            throw new NoFoundRowException("查询不到记录：" + sql);
        }
    }

    @Override
    public Date queryDate(String sql, Object... args) throws NoFoundRowException, DaoException {
        try {
            // Uses DateSpringRowMapper, so the value is a Timestamp that keeps the time of day.
            // Columns after the first are ignored rather than rejected.
            return this.jdbcTemplate.queryForObject(sql, DateSpringRowMapper.getInstance(), args);
        } catch (EmptyResultDataAccessException e) {
            throw new NoFoundRowException("查询不到记录：" + sql);
        }
    }

    @Override
    public String queryString(String sql, Object... args) throws NoFoundRowException, DaoException {
        try {
            // A SQL NULL value returns null; only a result with no row raises NoFoundRowException.
            return this.jdbcTemplate.queryForObject(sql, String.class, args);
        } catch (EmptyResultDataAccessException e) {
            throw new NoFoundRowException("查询不到记录：" + sql);
        }
    }

    @Override
    public PreSQL preSQL(String sql) throws DaoException {
        throw new DaoException("未实现的方法：preSQL(String sql)！");
    }

}
