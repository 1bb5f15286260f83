/*
 * Maps DictArea objects to rows of the "area" table through greenDAO. Properties lists the seven
 * columns with their ordinals, and createTable and dropTable manage the schema. bindValues writes
 * an entity's fields into statement parameters, and readEntity rebuilds an entity from a cursor
 * row. The table has no primary key column, so readKey, getKey and updateKeyAfterInsert return
 * null and hasKey returns false for every entity.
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
 * DAO for table "area".
*/
public class DictAreaDao extends AbstractDao<DictArea, Void> {

    public static final String TABLENAME = "area";

    /**
     * Properties of entity DictArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal has to match the column's position in createTable and the cursor offset
         * used in readEntity. The bind index in bindValues is the ordinal plus one.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property CnName = new Property(1, String.class, "cnName", false, "CN_NAME");
        public final static Property EnName = new Property(2, String.class, "enName", false, "EN_NAME");
        public final static Property ParentId = new Property(3, int.class, "parentId", false, "PARENT_ID");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property FullValue = new Property(5, String.class, "fullValue", false, "FULL_VALUE");
        public final static Property FullName = new Property(6, String.class, "fullName", false, "FULL_NAME");
    }


    public DictAreaDao(DaoConfig config) {
        super(config);
    }
    
    public DictAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call succeeds on a database that already has the table; with
        // false it fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID, PARENT_ID and LEVEL are NOT NULL integers, while the four text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"area\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"CN_NAME\" TEXT," + // 1: cnName
                "\"EN_NAME\" TEXT," + // 2: enName
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parentId
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"FULL_VALUE\" TEXT," + // 5: fullValue
                "\"FULL_NAME\" TEXT);"); // 6: fullName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"area\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictArea entity) {
        // Clearing bindings first means a null text field leaves its parameter as SQL NULL instead
        // of keeping a value bound for the previous entity.
        stmt.clearBindings();
 
        // Bind indexes start at 1, so column ordinal k binds at k+1. For example, cnName with
        // ordinal 1 binds at index 2 and fullName with ordinal 6 binds at index 7.
        stmt.bindLong(1, entity.getId());
 
        String cnName = entity.getCnName();
        // Null strings are not bound and stay NULL after clearBindings; an empty string is bound
        // as "".
        if (cnName != null) {
            stmt.bindString(2, cnName);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(3, enName);
        }
    // The int fields are widened to long and always bound, which satisfies the NOT NULL columns.
    stmt.bindLong(4, entity.getParentId());
    stmt.bindLong(5, entity.getLevel());
 
        String fullValue = entity.getFullValue();
        if (fullValue != null) {
            stmt.bindString(6, fullValue);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictArea entity) {
        // Performs the same binding as above for the raw Android statement type. When a column
        // changes, both versions must change together.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(2, cnName);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(3, enName);
        }
    stmt.bindLong(4, entity.getParentId());
    stmt.bindLong(5, entity.getLevel());
 
        String fullValue = entity.getFullValue();
        if (fullValue != null) {
            stmt.bindString(6, fullValue);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DictArea readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column k is read at
        // offset+k. With offset 0, fullName comes from index 6.
        DictArea entity = new DictArea( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cnName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // enName
            cursor.getInt(offset + 3), // parentId
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fullValue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // fullName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictArea entity, int offset) {
        // Refills an existing entity in place from the same offsets and in the same column order
        // as the constructor form above.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCnName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setFullValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFullName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DictArea entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DictArea entity) {
        // With no key column, an entity cannot be matched to its row by key, and the rowId from an
        // insert is not stored on the entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DictArea entity) {
        // Returns false for every entity, whatever its field values.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
