/*
 * Stores LevelTag objects as rows of the three-column "level_tag" table through greenDAO's
 * AbstractDao, with static methods to create and drop the table. bindValues copies id, name and
 * parentId into statement parameters 1 to 3, and the readEntity methods read them back from cursor
 * positions offset+0 to offset+2. parentId is a nullable Integer, so a tag with no parent
 * round-trips as NULL and back to null. The childTags list has no column, and with no primary key
 * the key type is Void and the key methods return null or false.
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
 * DAO for table "level_tag".
*/
public class LevelTagDao extends AbstractDao<LevelTag, Void> {

    public static final String TABLENAME = "level_tag";

    /**
     * Properties of entity LevelTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Integer.class, not int.class, so the column may hold NULL; PARENT_ID is the only
         * nullable integer column in this table.
         */
        public final static Property ParentId = new Property(2, Integer.class, "parentId", false, "PARENT_ID");
    }


    public LevelTagDao(DaoConfig config) {
        super(config);
    }
    
    public LevelTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PARENT_ID has no NOT NULL, unlike ID, so a tag without a parent can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"level_tag\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_ID\" INTEGER);"); // 2: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"level_tag\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LevelTag entity) {
        // Cleared first because parameters 2 and 3 are bound only when non-null; otherwise a
        // reused statement would keep the previous tag's name or parent.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer parentId = entity.getParentId();
        // A null parent leaves parameter 3 NULL; a parent of 7 is unboxed and bound as 7.
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android statement; both must treat null
     * the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LevelTag entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public LevelTag readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL parent as null, since getInt alone would return 0; with
        // offset 0 the columns are 0, 1 and 2.
        LevelTag entity = new LevelTag( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // parentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LevelTag entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Refills the entity in place; childTags is left as it was.
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(LevelTag entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LevelTag entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LevelTag entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
