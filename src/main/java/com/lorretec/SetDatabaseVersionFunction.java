package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetDatabaseVersionFunction implements Function<SupportSQLiteDatabase, Object> {
    public final int version;

    @Override
    public final Object apply(SupportSQLiteDatabase db) {
        db.setVersion(version);
        return null;
    }

    public SetDatabaseVersionFunction(int version) {
        this.version = version;
    }
}
