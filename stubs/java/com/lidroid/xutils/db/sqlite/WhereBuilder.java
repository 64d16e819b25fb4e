// Replacement for xUtils' WhereBuilder (not served): an AND-joined WHERE clause with bound values.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class WhereBuilder
{
    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<", "<=", ">", ">=");

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder()
    {
    }

    public static WhereBuilder b()
    {
        return new WhereBuilder();
    }

    /**
     * Adds "column op ?"; the first condition gets no leading AND. Dates are stored as
     * milliseconds and booleans as 0/1, so they are compared that way.
     */
    public WhereBuilder and(String column, String op, Object value)
    {
        // Only these six comparisons are accepted, unlike xUtils, which also takes operators such
        // as LIKE, IN and BETWEEN.
        if (!OPERATORS.contains(op))
        {
            throw new IllegalArgumentException("Unsupported operator: " + op);
        }
        if (sql.length() > 0)
        {
            sql.append(" AND ");
        }
        sql.append(quote(column)).append(' ').append(op).append(" ?");
        if (value instanceof Date)
        {
            value = ((Date) value).getTime();
        }
        else if (value instanceof Boolean)
        {
            value = (Boolean) value ? 1 : 0;
        }
        args.add(value);
        return this;
    }

    /**
     * The values for the placeholders, in order.
     */
    public Object[] getArgs()
    {
        return args.toArray();
    }

    /**
     * The conditions with one ? per value; empty when none was added.
     */
    @Override
    public String toString()
    {
        return sql.toString();
    }

    /**
     * Quotes an SQL identifier. SQLite still matches quoted names without regard to case.
     */
    public static String quote(String identifier)
    {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }
}
