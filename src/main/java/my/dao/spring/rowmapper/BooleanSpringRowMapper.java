/*
 * Maps the first column of each row to a Boolean, using one shared, stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 */
public class BooleanSpringRowMapper implements RowMapper<Boolean> {
    private static BooleanSpringRowMapper instance = new BooleanSpringRowMapper();

    public static BooleanSpringRowMapper getInstance() {
        return instance;
    }

    private BooleanSpringRowMapper() {
    }

    /**
     * Reads only column 1. SQL NULL returns null.
     */
    @Override
    public Boolean mapRow(ResultSet rs, int rowNum) throws SQLException {
        boolean value = rs.getBoolean(1);
        // getBoolean gives false for SQL NULL. wasNull reports on the last read, so it tells a
        // NULL apart from a real false.
        return rs.wasNull() ? null : value;
    }
}
