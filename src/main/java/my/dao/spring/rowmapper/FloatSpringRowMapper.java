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
     * Reads only column 1. getFloat maps SQL NULL to 0.0f, so this never returns null.
     */
    @Override
    public Float mapRow(ResultSet rs, int rowNum) throws SQLException {
        return rs.getFloat(1);
    }
}
