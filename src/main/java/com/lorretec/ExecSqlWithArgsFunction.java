package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlWithArgsFunction implements Function<SupportSQLiteDatabase, Object> {
    public final String sql;
    public final Object[] bindArgs;

    @Override
    public final Object apply(SupportSQLiteDatabase db) {
        db.execSQL(sql, bindArgs);
        return null;
    }

    public ExecSqlWithArgsFunction(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
