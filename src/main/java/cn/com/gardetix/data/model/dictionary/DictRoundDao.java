/*
 * Stores DictRound objects as flat rows of the four-column "round" table through greenDAO's
 * AbstractDao, with static methods to create and drop the table. bindValues copies id, roundName,
 * parentId and level into statement parameters 1 to 4, and the readEntity methods read the same
 * fields back from cursor positions offset+0 to offset+3. The child list c has no column, so a
 * stored round keeps only parentId as its link to another round. With no primary key, the key type
 * is Void and the key methods return null or false, so rows are found only through queries on
 * Properties.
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
 * DAO for table "round".
*/
public class DictRoundDao extends AbstractDao<DictRound, Void> {

    public static final String TABLENAME = "round";

    /**
     * Properties of entity DictRound.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 set the column order that createTable, the bind indices 1 to 4 and the
         * cursor offsets +0 to +3 all follow; a change here must be made in each of them.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property RoundName = new Property(1, String.class, "roundName", false, "ROUND_NAME");
        public final static Property ParentId = new Property(2, int.class, "parentId", false, "PARENT_ID");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
    }


    public DictRoundDao(DaoConfig config) {
        super(config);
    }
    
    public DictRoundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID, PARENT_ID and LEVEL are NOT NULL and bound from primitive ints, so those columns
        // always get a value and an unset field is stored as 0; only ROUND_NAME may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"round\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"ROUND_NAME\" TEXT," + // 1: roundName
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parentId
                "\"LEVEL\" INTEGER NOT NULL );"); // 3: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"round\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictRound entity) {
        // Clearing first matters because parameter 2 is bound only for a non-null name; without it
        // a reused statement would keep the last round's name.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String roundName = entity.getRoundName();
        if (roundName != null) {
            stmt.bindString(2, roundName);
        }
 
        // The int is widened to long for bindLong and comes back through getInt, so values outside
        // the int range cannot come from this entity.
        stmt.bindLong(3, entity.getParentId());
 
        stmt.bindLong(4, entity.getLevel());
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android statement; both must bind the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictRound entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String roundName = entity.getRoundName();
        if (roundName != null) {
            stmt.bindString(2, roundName);
        }
 
        stmt.bindLong(3, entity.getParentId());
 
        stmt.bindLong(4, entity.getLevel());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DictRound readEntity(Cursor cursor, int offset) {
        // Reading from offset 2 gives ID from column 2, ROUND_NAME from column 3, PARENT_ID from
        // column 4 and LEVEL from column 5.
        DictRound entity = new DictRound( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roundName
            cursor.getInt(offset + 2), // parentId
            cursor.getInt(offset + 3) // level
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictRound entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        // Refills an existing entity in place and leaves its child list c as it was.
        entity.setRoundName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DictRound entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DictRound entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DictRound entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
