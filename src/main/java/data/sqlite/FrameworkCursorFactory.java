/*
 * Lets the framework hand each compiled query to an SqlQuery for argument binding before a cursor
 * is built over it; this is how rawQuery gets its arguments in.
 */
package data.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import db.SqlQuery;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SqlQuery sqlQuery;

    public FrameworkCursorFactory(SqlQuery query) {
        this.sqlQuery = query;
    }

    @Override
    public final Cursor newCursor(
            SQLiteDatabase db,
            SQLiteCursorDriver masterQuery,
            String editTable,
            SQLiteQuery query
    ) {
        // Binding comes before the cursor is created, so the cursor runs the query with these
        // arguments in place.
        sqlQuery.bindTo(new FrameworkSqliteProgram(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
