// Replacement for xUtils' DbUtils (not served): a small ORM on SQLite, written from this app's calls.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maps @Table classes to tables: one column per non-static, non-@Transient, non-@Finder field of a
 * plain type (numbers, booleans, String, Date as milliseconds), named by @Column or else by the
 * field. The @Id field is the primary key, so saveOrUpdate replaces the row with the same id.
 * A missing table is created before any read or write.
 */
public final class DbUtils
{
    /**
     * Called when an existing database has a lower version than the one asked for.
     */
    public interface DbUpgradeListener
    {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase database;
    private boolean debug;
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database)
    {
        this.database = database;
    }

    /**
     * Opens (or creates) the database. A new one just takes dbVersion; an existing one of a lower
     * version goes through the listener first.
     */
    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener)
    {
        // Each call opens a new instance, unlike xUtils, which hands back one cached DbUtils per
        // database name.
        DbUtils db = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
        int oldVersion = db.database.getVersion();
        // Only a lower old version is upgraded, and an old database with no listener is kept as it
        // is, unlike xUtils, which acts on any differing version and drops every table when no
        // listener is given.
        if (oldVersion < dbVersion)
        {
            if (oldVersion > 0 && listener != null)
            {
                listener.onUpgrade(db, oldVersion, dbVersion);
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    /**
     * When on, every statement is logged.
     */
    public DbUtils configDebug(boolean debug)
    {
        this.debug = debug;
        return this;
    }

    /**
     * When on, saveOrUpdateAll and deleteAll run in one transaction.
     */
    public DbUtils configAllowTransaction(boolean allowTransaction)
    {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException
    {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(WhereBuilder.quote(tableName(entityType))).append(" (");
        List<Field> columns = columns(entityType);
        for (int i = 0; i < columns.size(); i++)
        {
            Field field = columns.get(i);
            // Every @Id becomes a plain PRIMARY KEY whatever its type, and @NoAutoIncrement is
            // never read, unlike xUtils, which makes an int or long id AUTOINCREMENT unless that
            // annotation is present.
            sql.append(i > 0 ? ", " : "").append(WhereBuilder.quote(columnName(field))).append(' ')
                    .append(sqlType(field.getType()))
                    .append(field.isAnnotationPresent(Id.class) ? " PRIMARY KEY" : "");
        }
        execute(sql.append(')').toString(), new Object[0]);
    }

    public void dropTable(Class<?> entityType) throws DbException
    {
        execute("DROP TABLE IF EXISTS " + WhereBuilder.quote(tableName(entityType)), new Object[0]);
    }

    /**
     * The rows the selector picks, with their @Finder fields filled; an empty list when none.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException
    {
        Class<T> entityType = (Class<T>) selector.getEntityType();
        // A missing table is created and yields an empty list, unlike xUtils, whose findAll
        // returns null when the table does not exist.
        return query(entityType, selector.toSql(table(entityType)), selector.getArgs(), true);
    }

    /**
     * Deletes the rows of the type's table that match; every row when the builder is empty.
     */
    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException
    {
        String sql = "DELETE FROM " + table(entityType);
        if (whereBuilder != null && whereBuilder.toString().length() > 0)
        {
            execute(sql + " WHERE " + whereBuilder, whereBuilder.getArgs());
        }
        else
        {
            execute(sql, new Object[0]);
        }
    }

    /**
     * Deletes the row with the entity's id.
     */
    public void delete(Object entity) throws DbException
    {
        Field id = idField(entity.getClass());
        if (id == null)
        {
            throw new DbException("No @Id in " + entity.getClass().getName());
        }
        execute("DELETE FROM " + table(entity.getClass()) + " WHERE " + WhereBuilder.quote(columnName(id)) + " = ?",
                new Object[] { value(id, entity) });
    }

    public void deleteAll(List<?> entities) throws DbException
    {
        eachInTransaction(entities, false);
    }

    /**
     * Inserts the entity, replacing any row with the same primary key.
     */
    public void saveOrUpdate(Object entity) throws DbException
    {
        List<Field> columns = columns(entity.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] args = new Object[columns.size()];
        for (int i = 0; i < columns.size(); i++)
        {
            names.append(i > 0 ? ", " : "").append(WhereBuilder.quote(columnName(columns.get(i))));
            marks.append(i > 0 ? ", ?" : "?");
            args[i] = value(columns.get(i), entity);
        }
        // The id is written as the entity holds it, and no generated id is set back on the entity,
        // unlike xUtils, which inserts a zero or null auto-increment id as a new row and stores
        // the assigned id in the field.
        execute("INSERT OR REPLACE INTO " + table(entity.getClass()) + " (" + names + ") VALUES (" + marks + ")", args);
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException
    {
        eachInTransaction(entities, true);
    }

    private void eachInTransaction(List<?> entities, boolean save) throws DbException
    {
        if (allowTransaction)
        {
            database.beginTransaction();
        }
        try
        {
            for (Object entity : entities)
            {
                if (save)
                {
                    saveOrUpdate(entity);
                }
                else
                {
                    delete(entity);
                }
            }
            if (allowTransaction)
            {
                database.setTransactionSuccessful();
            }
        }
        finally
        {
            if (allowTransaction)
            {
                database.endTransaction();
            }
        }
    }

    private void execute(String sql, Object[] args) throws DbException
    {
        if (debug)
        {
            Log.d("DbUtils", sql);
        }
        try
        {
            database.execSQL(sql, args);
        }
        catch (RuntimeException e)
        {
            throw new DbException(e);
        }
    }

    /**
     * Reads the rows of a SELECT into new entities. Values are bound as text; SQLite turns them
     * back into numbers when compared with a numeric column.
     */
    private <T> List<T> query(Class<T> entityType, String sql, Object[] args, boolean withFinders) throws DbException
    {
        if (debug)
        {
            Log.d("DbUtils", sql);
        }
        String[] textArgs = new String[args.length];
        for (int i = 0; i < args.length; i++)
        {
            textArgs[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, textArgs))
        {
            List<Field> columns = columns(entityType);
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext())
            {
                T entity = constructor.newInstance();
                for (Field field : columns)
                {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index >= 0 && !cursor.isNull(index))
                    {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                if (withFinders)
                {
                    fillFinders(entity, cursor);
                }
                result.add(entity);
            }
        }
        catch (ReflectiveOperationException | RuntimeException e)
        {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Sets each @Finder field to the first row of its type's table whose targetColumn equals this
     * row's valueColumn, or to null.
     */
    private void fillFinders(Object entity, Cursor cursor) throws DbException, IllegalAccessException
    {
        for (Field field : entity.getClass().getDeclaredFields())
        {
            Finder finder = field.getAnnotation(Finder.class);
            if (finder == null)
            {
                continue;
            }
            field.setAccessible(true);
            int index = cursor.getColumnIndex(finder.valueColumn());
            Object found = null;
            if (index >= 0 && !cursor.isNull(index))
            {
                Class<?> type = field.getType();
                List<?> rows = query(type, "SELECT * FROM " + table(type) + " WHERE "
                        + WhereBuilder.quote(finder.targetColumn()) + " = ? LIMIT 1",
                        new Object[] { cursor.getString(index) }, false);
                found = rows.isEmpty() ? null : rows.get(0);
            }
            field.set(entity, found);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type)
    {
        if (type == String.class)
        {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class)
        {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class)
        {
            return cursor.getLong(index);
        }
        if (type == float.class || type == Float.class)
        {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class)
        {
            return cursor.getDouble(index);
        }
        if (type == boolean.class || type == Boolean.class)
        {
            return cursor.getInt(index) != 0;
        }
        return new Date(cursor.getLong(index));
    }

    /**
     * The field's value as SQLite takes it: Dates as milliseconds, booleans as 0/1.
     */
    private static Object value(Field field, Object entity) throws DbException
    {
        try
        {
            Object value = field.get(entity);
            if (value instanceof Date)
            {
                return ((Date) value).getTime();
            }
            if (value instanceof Boolean)
            {
                return (Boolean) value ? 1 : 0;
            }
            return value;
        }
        catch (IllegalAccessException e)
        {
            throw new DbException(e);
        }
    }

    /**
     * The quoted table name, creating the table first if it is missing.
     */
    private String table(Class<?> entityType) throws DbException
    {
        createTableIfNotExist(entityType);
        return WhereBuilder.quote(tableName(entityType));
    }

    private static String tableName(Class<?> entityType)
    {
        Table table = entityType.getAnnotation(Table.class);
        return table != null ? table.name() : entityType.getName().replace('.', '_');
    }

    private static String columnName(Field field)
    {
        Column column = field.getAnnotation(Column.class);
        return column != null ? column.column() : field.getName();
    }

    private static Field idField(Class<?> entityType)
    {
        for (Field field : columns(entityType))
        {
            if (field.isAnnotationPresent(Id.class))
            {
                return field;
            }
        }
        return null;
    }

    /**
     * The stored fields of the type, made accessible.
     */
    private static List<Field> columns(Class<?> entityType)
    {
        List<Field> columns = new ArrayList<>();
        for (Field field : entityType.getDeclaredFields())
        {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Transient.class)
                    && !field.isAnnotationPresent(Finder.class) && sqlType(field.getType()) != null)
            {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    private static String sqlType(Class<?> type)
    {
        if (type == String.class)
        {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class)
        {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == Date.class)
        {
            return "INTEGER";
        }
        return null;
    }
}
