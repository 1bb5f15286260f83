/*
 * Maps DictReportType objects to rows of the two-column "report_type" SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable set up or remove the schema,
 * bindValues writes an entity into an insert or update statement, and the two readEntity methods
 * turn a cursor row back into an entity. Three places must agree on column positions: the
 * Properties ordinals, the 1-based bind indices and the 0-based cursor offsets. The table has no
 * primary key, so the key type is Void and the key methods return null or false.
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
 * DAO for table "report_type".
*/
public class DictReportTypeDao extends AbstractDao<DictReportType, Void> {

    public static final String TABLENAME = "report_type";

    /**
     * Properties of entity DictReportType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match bind indices 1 and 2 and cursor offsets +0 and +1 below, so
         * reordering a property without changing those reads values into the wrong field.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
    }


    public DictReportTypeDao(DaoConfig config) {
        super(config);
    }
    
    public DictReportTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted name, so true yields CREATE
        // TABLE IF NOT EXISTS "report_type".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"report_type\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"TYPE_NAME\" TEXT);"); // 1: typeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"report_type\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictReportType entity) {
        // A statement can serve many rows, so old bindings are cleared first; otherwise a null
        // typeName would keep the previous row's name in parameter 2.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String typeName = entity.getTypeName();
        // Skipping the bind leaves parameter 2 NULL, which the TYPE_NAME TEXT column accepts, and
        // readEntity turns it back into null.
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictReportType entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DictReportType readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads ID from column 0 and TYPE_NAME from column 1; with offset 3 it
        // reads columns 3 and 4.
        DictReportType entity = new DictReportType( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // typeName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictReportType entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DictReportType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DictReportType entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DictReportType entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
