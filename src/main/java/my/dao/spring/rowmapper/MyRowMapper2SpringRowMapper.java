/*
 * Adapts a my.dao.RowMapper to Spring's RowMapper so that JdbcTemplate query methods can drive it.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class MyRowMapper2SpringRowMapper<T> implements RowMapper<T> {
    private my.dao.RowMapper<T> daoRowMapper;

    public MyRowMapper2SpringRowMapper(my.dao.RowMapper<T> daoRowMapper) {
        this.daoRowMapper = daoRowMapper;
    }

    @Override
    public T mapRow(ResultSet rs, int rowNum) throws SQLException {
        // Spring has already moved the cursor to this row, and rowNum is not passed on.
        return daoRowMapper.currRow2Obj(rs);
    }
}
