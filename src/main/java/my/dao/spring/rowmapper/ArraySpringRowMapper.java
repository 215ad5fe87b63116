/*
 * Copies every column of the current row into an Object[] in column order, using one shared,
 * stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 * 把当前行的所有列按顺序放入数组
 */
public class ArraySpringRowMapper implements RowMapper<Object[]> {
    private static ArraySpringRowMapper instance = new ArraySpringRowMapper();

    public static ArraySpringRowMapper getInstance() {
        return instance;
    }

    private ArraySpringRowMapper() {
    }

    @Override
    public Object[] mapRow(ResultSet rs, int rowNum) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Object[] array = new Object[md.getColumnCount()];
        for (int i = 0; i < array.length; i++) {
            // JDBC columns count from 1, so slot i holds column i + 1. A three-column row fills
            // slots 0 to 2 from columns 1 to 3.
            array[i] = rs.getObject(i + 1);
        }
        return array;
    }

}
