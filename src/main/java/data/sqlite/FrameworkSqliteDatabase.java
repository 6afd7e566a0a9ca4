/*
 * Exposes an Android SQLiteDatabase through the SqlDatabase interface, forwarding each call
 * unchanged. Statements come back wrapped in FrameworkSqliteStatement. Queries go through
 * rawQuery, which lets a FrameworkCursorFactory bind the query's arguments instead of passing them
 * as strings.
 */
package data.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import db.SimpleSqlQuery;
import db.SqlDatabase;
import db.SqlQuery;
import db.SqlStatement;

import java.io.IOException;
import java.util.List;

/**
 * Delegates all calls to a {@link SQLiteDatabase}.
 */
@SuppressWarnings("unused")
public final class FrameworkSqliteDatabase implements SqlDatabase {
    /**
     * Shared empty selection array; the real arguments are bound by the cursor factory.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase database;

    public FrameworkSqliteDatabase(SQLiteDatabase db) {
        this.database = db;
    }

    @Override
    public final void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public final SqlStatement compileStatement(String sql) {
        return new FrameworkSqliteStatement(database.compileStatement(sql));
    }

    @Override
    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public final void endTransaction() {
        // Per the framework contract, the transaction commits only if setTransactionSuccessful was
        // called since the matching begin; otherwise it rolls back.
        database.endTransaction();
    }

    @Override
    public final boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public final boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public final String getPath() {
        return database.getPath();
    }

    @Override
    public final List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public final void close() throws IOException {
        // Closes the underlying database, so this wrapper can't be used afterwards.
        database.close();
    }

    public final Cursor query(String query) {
        // Wraps plain SQL text in a SimpleSqlQuery so it takes the same path as any other query.
        return rawQuery(new SimpleSqlQuery(query));
    }

    @Override
    public final Cursor rawQuery(SqlQuery sqlQuery) {
        // The null edit table is passed straight through to the cursor.
        return database.rawQueryWithFactory(new FrameworkCursorFactory(sqlQuery), sqlQuery.getSql(), EMPTY_ARGS, null);
    }
}
