/*
 * Maps DictIndustry objects to rows of the SQLite table "industry" through greenDAO's AbstractDao.
 * The seven columns must keep one order in several places: the Properties ordinals, the
 * createTable column list, the 1-based bind indexes in both bindValues overloads, the cursor
 * offsets in both readEntity overloads, and the DictIndustry constructor. Text columns may be
 * NULL, while id and level are NOT NULL ints. The table has no primary key, so every key method
 * returns null or false.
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
 * DAO for table "industry".
*/
public class DictIndustryDao extends AbstractDao<DictIndustry, Void> {

    /**
     * createTable and dropTable write this same name literally into their SQL, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "industry";

    /**
     * Properties of entity DictIndustry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal equals the cursor offset and is one less than the bind index: Code is ordinal 1,
         * bound at 2 and read at offset + 1. Every primary-key flag is false.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentCode = new Property(3, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property FullValue = new Property(5, String.class, "fullValue", false, "FULL_VALUE");
        public final static Property FullName = new Property(6, String.class, "fullName", false, "FULL_NAME");
    }


    public DictIndustryDao(DaoConfig config) {
        super(config);
    }
    
    public DictIndustryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL begins CREATE TABLE IF NOT EXISTS "industry", so a
        // repeat call on an existing table does not fail; when it is false, a repeat call does
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"industry\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"PARENT_CODE\" TEXT," + // 3: parentCode
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"FULL_VALUE\" TEXT," + // 5: fullValue
                "\"FULL_NAME\" TEXT);"); // 6: fullName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true the SQL is DROP TABLE IF EXISTS "industry", so dropping a missing
        // table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"industry\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictIndustry entity) {
        // SQLite keeps bindings between executions, and clearing them resets every parameter to
        // NULL. Without this step, a null code would write the previous entity's code again,
        // because null strings below are simply not bound.
        stmt.clearBindings();
 
        // The int is widened to long for bindLong; ID is NOT NULL, so it is bound for every
        // entity, and its value is 0 when unset.
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(4, parentCode);
        }
 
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

    /**
     * This overload makes the same bindings against a raw android SQLiteStatement; the two
     * overloads have to change together or stored rows would differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictIndustry entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(4, parentCode);
        }
 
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
        // There is no key column, so there is nothing to read, and the Void key type allows only
        // null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DictIndustry readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 0, id is
        // column 0 and level is column 4. The isNull checks turn SQL NULL back into Java null,
        // mirroring the skipped binds.
        DictIndustry entity = new DictIndustry( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentCode
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fullValue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // fullName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictIndustry entity, int offset) {
        // Fills an existing entity from the same columns and overwrites every stored field,
        // setting nullable ones to null where the column is NULL.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setFullValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFullName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DictIndustry entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DictIndustry entity) {
        // With no primary key, every entity reports a null key, and hasKey reports false.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DictIndustry entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type may be updated.
        return true;
    }
    
}
