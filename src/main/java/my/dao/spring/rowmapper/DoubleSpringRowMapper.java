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
     * Reads only column 1. getDouble maps SQL NULL to 0.0, so this never returns null.
     */
    @Override
    public Double mapRow(ResultSet rs, int rowNum) throws SQLException {
        return rs.getDouble(1);
    }
}
