/*
 * Adds update and insert execution to FrameworkSqliteProgram for statements compiled by
 * FrameworkSqliteDatabase; binding and closing come from the parent.
 */
package data.sqlite;

import android.database.sqlite.SQLiteStatement;

import db.SqlStatement;

/**
 * Delegates all calls to an implementation of {@link SQLiteStatement}.
 */
@SuppressWarnings("unused")
public final class FrameworkSqliteStatement extends FrameworkSqliteProgram implements SqlStatement {
    /**
     * Same object as the parent's program, kept with its concrete type so the execute calls need
     * no cast.
     */
    public final SQLiteStatement statement;

    public FrameworkSqliteStatement(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }

    @Override
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Per the framework, returns the new row ID, or -1 on failure.
        return statement.executeInsert();
    }
}
