/*
 * Persists DictTag objects, holding i and n, as rows of the two-column "tag" table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues copies i and n
 * into statement parameters 1 and 2, and the readEntity methods copy cursor columns offset+0 and
 * offset+1 back. The table has no primary key, so the key type is Void and the key methods return
 * null or false.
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
 * DAO for table "tag".
*/
public class DictTagDao extends AbstractDao<DictTag, Void> {

    public static final String TABLENAME = "tag";

    /**
     * Properties of entity DictTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property I = new Property(0, int.class, "i", false, "I");
        public final static Property N = new Property(1, String.class, "n", false, "N");
    }


    public DictTagDao(DaoConfig config) {
        super(config);
    }
    
    public DictTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL begins CREATE TABLE IF NOT EXISTS "tag", so calling it against an
        // existing table leaves that table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tag\" (" + //
                "\"I\" INTEGER NOT NULL ," + // 0: i
                "\"N\" TEXT);"); // 1: n
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tag\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictTag entity) {
        // Cleared first so that a null n on a reused statement leaves parameter 2 NULL rather than
        // the previous tag's name.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getI());
 
        String n = entity.getN();
        // A null name stays unbound and is stored as NULL in the nullable N column; readEntity
        // returns it as null through the isNull check.
        if (n != null) {
            stmt.bindString(2, n);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictTag entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getI());
 
        String n = entity.getN();
        if (n != null) {
            stmt.bindString(2, n);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DictTag readEntity(Cursor cursor, int offset) {
        DictTag entity = new DictTag( //
            cursor.getInt(offset + 0), // i
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // n
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictTag entity, int offset) {
        entity.setI(cursor.getInt(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DictTag entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DictTag entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DictTag entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
