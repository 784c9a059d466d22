package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlFunction implements Function<SupportSQLiteDatabase, Object> {
    public final String sql;

    @Override
    public final Object apply(SupportSQLiteDatabase db) {
        db.execSQL(sql);
        return null;
    }

    public ExecSqlFunction(String sql) {
        this.sql = sql;
    }
}
