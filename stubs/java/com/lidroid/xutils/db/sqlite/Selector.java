// Replacement for xUtils' Selector (not served): the SELECT that DbUtils.findAll runs.
package com.lidroid.xutils.db.sqlite;

public final class Selector
{
    private final Class<?> entityType;
    private final WhereBuilder where = WhereBuilder.b();
    private final StringBuilder orderBy = new StringBuilder();
    private int limit = -1;
    private int offset;

    private Selector(Class<?> entityType)
    {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType)
    {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value)
    {
        where.and(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value)
    {
        where.and(column, op, value);
        return this;
    }

    /**
     * Sorts by the column, descending when desc is true; later calls sort within earlier ones.
     */
    public Selector orderBy(String column, boolean desc)
    {
        orderBy.append(orderBy.length() > 0 ? ", " : "").append(WhereBuilder.quote(column))
                .append(desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit)
    {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset)
    {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType()
    {
        return entityType;
    }

    /**
     * The values for the placeholders of {@link #toSql(String)}.
     */
    public Object[] getArgs()
    {
        return where.getArgs();
    }

    /**
     * The SELECT on the given (quoted) table, values left as ? placeholders.
     */
    public String toSql(String table)
    {
        // Values stay placeholders, unlike xUtils' Selector.toString, which writes them into the
        // SQL.
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table);
        if (where.toString().length() > 0)
        {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy.length() > 0)
        {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit >= 0 || offset > 0)
        {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        return sql.toString();
    }
}
