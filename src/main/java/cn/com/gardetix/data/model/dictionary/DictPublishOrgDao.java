/*
 * Maps DictPublishOrg objects to rows of the SQLite table "publish_org" with greenDAO's
 * AbstractDao. The eight columns must keep one order across the Properties ordinals, createTable,
 * the 1-based bind indexes and the cursor offsets in readEntity, and that order also matches the
 * DictPublishOrg constructor. Only name, fullId and fullName may be NULL; the five numeric columns
 * are NOT NULL and are bound for every entity. With no primary key, every key method returns null
 * or false.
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
 * DAO for table "publish_org".
*/
public class DictPublishOrgDao extends AbstractDao<DictPublishOrg, Void> {

    /**
     * createTable and dropTable also write this name literally into their SQL, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "publish_org";

    /**
     * Properties of entity DictPublishOrg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        /**
         * companyId is declared long.class, unlike the int columns, so readEntity reads it with
         * getLong rather than getInt.
         */
        public final static Property CompanyId = new Property(1, long.class, "companyId", false, "COMPANY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(3, int.class, "parentId", false, "PARENT_ID");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property FullId = new Property(5, String.class, "fullId", false, "FULL_ID");
        public final static Property FullName = new Property(6, String.class, "fullName", false, "FULL_NAME");
        /**
         * This is the last ordinal, 7, so cvsShowStatus is bind index 8 and cursor offset offset +
         * 7.
         */
        public final static Property CvsShowStatus = new Property(7, int.class, "cvsShowStatus", false, "CVS_SHOW_STATUS");
    }


    public DictPublishOrgDao(DaoConfig config) {
        super(config);
    }
    
    public DictPublishOrgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL gains IF NOT EXISTS, so a call on an existing table
        // does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"publish_org\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 1: companyId
                "\"NAME\" TEXT," + // 2: name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parentId
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"FULL_ID\" TEXT," + // 5: fullId
                "\"FULL_NAME\" TEXT," + // 6: fullName
                "\"CVS_SHOW_STATUS\" INTEGER NOT NULL );"); // 7: cvsShowStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true the SQL gains IF EXISTS, so dropping a missing table does not
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"publish_org\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictPublishOrg entity) {
        // Clearing first resets every parameter to NULL, and a skipped null name, fullId or
        // fullName relies on that; otherwise the previous row's text would be written again.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        // getCompanyId already returns a long, so no widening happens here, unlike id at index 1.
        stmt.bindLong(2, entity.getCompanyId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        stmt.bindLong(4, entity.getParentId());
 
        stmt.bindLong(5, entity.getLevel());
 
        String fullId = entity.getFullId();
        if (fullId != null) {
            stmt.bindString(6, fullId);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
 
        // cvsShowStatus is NOT NULL, so it is bound for every entity, and its value is 0 when it
        // was never set.
        stmt.bindLong(8, entity.getCvsShowStatus());
    }

    /**
     * This overload copies the DatabaseStatement one for a raw android SQLiteStatement, and the
     * two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictPublishOrg entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        stmt.bindLong(2, entity.getCompanyId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        stmt.bindLong(4, entity.getParentId());
 
        stmt.bindLong(5, entity.getLevel());
 
        String fullId = entity.getFullId();
        if (fullId != null) {
            stmt.bindString(6, fullId);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
 
        stmt.bindLong(8, entity.getCvsShowStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so null is its only value, and there is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DictPublishOrg readEntity(Cursor cursor, int offset) {
        // With offset 0, name comes from column 2 and cvsShowStatus from column 7. The numeric
        // columns skip the isNull check because they are NOT NULL, while the text columns map SQL
        // NULL to Java null.
        DictPublishOrg entity = new DictPublishOrg( //
            cursor.getInt(offset + 0), // id
            cursor.getLong(offset + 1), // companyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // parentId
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fullId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fullName
            cursor.getInt(offset + 7) // cvsShowStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictPublishOrg entity, int offset) {
        // Overwrites all eight stored fields of an existing entity from the cursor and leaves c as
        // it was.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCompanyId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setFullId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFullName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCvsShowStatus(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DictPublishOrg entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DictPublishOrg entity) {
        // Every entity reports a null key, which matches hasKey returning false.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DictPublishOrg entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type may be updated.
        return true;
    }
    
}
