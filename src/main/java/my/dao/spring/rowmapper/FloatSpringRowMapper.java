/*
 * Maps the first column of each row to a Float, using one shared, stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 */
public class FloatSpringRowMapper implements RowMapper<Float> {
    private static FloatSpringRowMapper instance = new FloatSpringRowMapper();

    public static FloatSpringRowMapper getInstance() {
        return instance;
    }

    private FloatSpringRowMapper() {
    }

    /**
     * Reads only column 1. SQL NULL returns null.
     */
    @Override
    public Float mapRow(ResultSet rs, int rowNum) throws SQLException {
        float value = rs.getFloat(1);
        // A stored 0 and a NULL both read as 0.0f. Only wasNull, checked right after getFloat,
        // separates them.
        return rs.wasNull() ? null : value;
    }
}
