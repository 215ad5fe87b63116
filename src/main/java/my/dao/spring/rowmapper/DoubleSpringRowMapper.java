/*
 * Maps the first column of each row to a Double, using one shared, stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 */
public class DoubleSpringRowMapper implements RowMapper<Double> {
    private static DoubleSpringRowMapper instance = new DoubleSpringRowMapper();

    public static DoubleSpringRowMapper getInstance() {
        return instance;
    }

    private DoubleSpringRowMapper() {
    }

    /**
     * Reads only column 1. SQL NULL returns null.
     */
    @Override
    public Double mapRow(ResultSet rs, int rowNum) throws SQLException {
        double value = rs.getDouble(1);
        // getDouble returns 0.0 for SQL NULL, so wasNull must follow it directly to tell NULL
        // apart from a stored 0.0.
        return rs.wasNull() ? null : value;
    }
}
