package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetDatabaseVersionFunction implements Function {
    public final int version;

    @Override
    public final Object apply(Object db) {
        ((SupportSQLiteDatabase) db).setVersion(version);
        return null;
    }

    public SetDatabaseVersionFunction(int version) {
        this.version = version;
    }
}
