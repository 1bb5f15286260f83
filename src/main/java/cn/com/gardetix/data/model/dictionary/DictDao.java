/*
 * Maps Dict entries to the "common" table, which has three TEXT columns TYPE, N and V and no
 * primary key. createTable and dropTable manage the table. bindValues copies an entry's three
 * strings into statement parameters 1 to 3, and readEntity reads the columns at offset, offset+1
 * and offset+2 back into a Dict. Every column accepts NULL, and a null field stays null when
 * written and when read back. The key methods return null or false because the entity has no key.
 */
package cn.com.gardetix.data.model.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "common".
 */
public class DictDao extends AbstractDao<Dict, Void> {

    public static final String TABLENAME = "common";

    /**
     * Properties of entity Dict.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets that readEntity adds to offset. The bind indexes
         * in bindValues are one higher, from 1 to 3.
         */
        public final static Property Type = new Property(0, String.class, "type", false, "TYPE");
        public final static Property N = new Property(1, String.class, "n", false, "N");
        public final static Property V = new Property(2, String.class, "v", false, "V");
    }


    public DictDao(DaoConfig config) {
        super(config);
    }

    public DictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL or UNIQUE, so rows with identical type, n and v can be inserted
        // more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"common\" (" + //
                "\"TYPE\" TEXT," + // 0: type
                "\"N\" TEXT," + // 1: n
                "\"V\" TEXT);"); // 2: v
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"common\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Dict entity) {
        // Without this call, a reused statement would keep the previous entry's value for any
        // field that is null here.
        stmt.clearBindings();

        String type = entity.getType();
        // Each null field is skipped and stays NULL; for example, a Dict("x", null, "y") writes
        // TYPE "x", N NULL and V "y".
        if (type != null) {
            stmt.bindString(1, type);
        }

        String n = entity.getN();
        if (n != null) {
            stmt.bindString(2, n);
        }

        String v = entity.getV();
        if (v != null) {
            stmt.bindString(3, v);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Dict entity) {
        // Mirrors the DatabaseStatement version above for the raw SQLite statement; keep both
        // versions in step.
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }

        String n = entity.getN();
        if (n != null) {
            stmt.bindString(2, n);
        }

        String v = entity.getV();
        if (v != null) {
            stmt.bindString(3, v);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so nothing is read and null is returned.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Dict readEntity(Cursor cursor, int offset) {
        // Uses the three-argument constructor, and the isNull checks turn NULL columns into null
        // fields.
        Dict entity = new Dict( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // n
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // v
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Dict entity, int offset) {
        // Overwrites all three fields of an existing Dict from the same offsets, including setting
        // a field to null when its column is NULL.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setV(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(Dict entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(Dict entity) {
        // There is no key column, so there is no key to return; hasKey below likewise reports
        // false for every entry.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Dict entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
