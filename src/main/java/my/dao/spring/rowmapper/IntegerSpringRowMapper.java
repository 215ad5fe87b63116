/*
 * Maps the first column of each row to an Integer, using one shared, stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 */
public class IntegerSpringRowMapper implements RowMapper<Integer> {
    private static IntegerSpringRowMapper instance = new IntegerSpringRowMapper();

    public static IntegerSpringRowMapper getInstance() {
        return instance;
    }

    private IntegerSpringRowMapper() {
    }

    /**
     * Reads only column 1. SQL NULL returns null.
     */
    @Override
    public Integer mapRow(ResultSet rs, int rowNum) throws SQLException {
        int value = rs.getInt(1);
        // For a NULL column, getInt yields 0 and wasNull is true, so null is returned. A stored 0
        // yields 0 with wasNull false.
        return rs.wasNull() ? null : value;
    }
}
