/*
 * Maps the first column of each row to a Long, using one shared, stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 */
public class LongSpringRowMapper implements RowMapper<Long> {
    private static LongSpringRowMapper instance = new LongSpringRowMapper();

    public static LongSpringRowMapper getInstance() {
        return instance;
    }

    private LongSpringRowMapper() {
    }

    /**
     * Reads only column 1. SQL NULL returns null.
     */
    @Override
    public Long mapRow(ResultSet rs, int rowNum) throws SQLException {
        long value = rs.getLong(1);
        // wasNull refers to the getLong just made; without it, a NULL column would come back as
        // 0L.
        return rs.wasNull() ? null : value;
    }
}
