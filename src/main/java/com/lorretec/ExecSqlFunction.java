package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlFunction implements Function {
    public final String sql;

    @Override
    public final Object apply(Object db) {
        ((SupportSQLiteDatabase) db).execSQL(sql);
        return null;
    }

    public ExecSqlFunction(String sql) {
        this.sql = sql;
    }
}
