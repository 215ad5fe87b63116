/*
 * Runs JdbcTemplateDao against an in-memory H2 database. It creates a book table, inserts three
 * rows through positional parameters, then prints four query styles: all rows as maps, a filtered
 * column, a count and one row.
 */
package my.dao.spring;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * 示例：在H2内存数据库上使用JdbcTemplateDao
 */
public class Example {
    public static void main(String[] args) {
        JdbcTemplateDao dao = new JdbcTemplateDao();
        dao.setDataSource(new DriverManagerDataSource("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1"));
        dao.update("CREATE TABLE book (id INT PRIMARY KEY, title VARCHAR(50), price DOUBLE)");
        dao.update("INSERT INTO book VALUES (?, ?, ?)", 1, "Java", 59.5);
        dao.update("INSERT INTO book VALUES (?, ?, ?)", 2, "SQL", 35.0);
        dao.update("INSERT INTO book VALUES (?, ?, ?)", 3, "Spring", 72.0);

        System.out.println("rows:   " + dao.queryMapList("SELECT * FROM book ORDER BY id"));
        // Only Java at 59.5 and Spring at 72.0 exceed 40.0, so two titles print in id order.
        System.out.println("titles: " + dao.queryStringList("SELECT title FROM book WHERE price > ? ORDER BY id", 40.0));
        System.out.println("count:  " + dao.queryInteger("SELECT COUNT(*) FROM book"));
        System.out.println("book 2: " + dao.queryUniqueMap("SELECT * FROM book WHERE id = ?", 2));
    }
}
