/*
 * Gives one session its own DAOs for the eight dictionary tables over a shared database. The
 * constructor copies each DAO's config from the map built by DaoMaster and initializes an identity
 * scope of the requested type on the copy. It then builds the DAO on that copy and registers the
 * DAO under its entity class, so inherited session calls can find the right DAO from an object's
 * type. clear() empties every one of those scopes. Because each session owns its config copies,
 * clearing one session leaves the caches of other sessions unchanged.
 */
package cn.com.gardetix.data.model.dictionary;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs, and they carry this session's identity
     * scopes.
     */
    private final DaoConfig dictReportTypeDaoConfig;
    private final DaoConfig dictRoundDaoConfig;
    private final DaoConfig dictIndustryDaoConfig;
    private final DaoConfig dictPublishOrgDaoConfig;
    private final DaoConfig dictAreaDaoConfig;
    private final DaoConfig levelTagDaoConfig;
    private final DaoConfig dictTagDaoConfig;
    private final DaoConfig dictDaoConfig;

    private final DictReportTypeDao dictReportTypeDao;
    private final DictRoundDao dictRoundDao;
    private final DictIndustryDao dictIndustryDao;
    private final DictPublishOrgDao dictPublishOrgDao;
    private final DictAreaDao dictAreaDao;
    private final LevelTagDao levelTagDao;
    private final DictTagDao dictTagDao;
    private final DictDao dictDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() keeps this session's scope out of the shared config in the map. If the DAO class
        // was never registered with the master, get returns null and this line throws.
        dictReportTypeDaoConfig = daoConfigMap.get(DictReportTypeDao.class).clone();
        dictReportTypeDaoConfig.initIdentityScope(type);

        dictRoundDaoConfig = daoConfigMap.get(DictRoundDao.class).clone();
        dictRoundDaoConfig.initIdentityScope(type);

        dictIndustryDaoConfig = daoConfigMap.get(DictIndustryDao.class).clone();
        dictIndustryDaoConfig.initIdentityScope(type);

        dictPublishOrgDaoConfig = daoConfigMap.get(DictPublishOrgDao.class).clone();
        dictPublishOrgDaoConfig.initIdentityScope(type);

        dictAreaDaoConfig = daoConfigMap.get(DictAreaDao.class).clone();
        dictAreaDaoConfig.initIdentityScope(type);

        levelTagDaoConfig = daoConfigMap.get(LevelTagDao.class).clone();
        levelTagDaoConfig.initIdentityScope(type);

        dictTagDaoConfig = daoConfigMap.get(DictTagDao.class).clone();
        dictTagDaoConfig.initIdentityScope(type);

        dictDaoConfig = daoConfigMap.get(DictDao.class).clone();
        dictDaoConfig.initIdentityScope(type);

        // Each DAO is built on its session-specific config and also receives this session.
        dictReportTypeDao = new DictReportTypeDao(dictReportTypeDaoConfig, this);
        dictRoundDao = new DictRoundDao(dictRoundDaoConfig, this);
        dictIndustryDao = new DictIndustryDao(dictIndustryDaoConfig, this);
        dictPublishOrgDao = new DictPublishOrgDao(dictPublishOrgDaoConfig, this);
        dictAreaDao = new DictAreaDao(dictAreaDaoConfig, this);
        levelTagDao = new LevelTagDao(levelTagDaoConfig, this);
        dictTagDao = new DictTagDao(dictTagDaoConfig, this);
        dictDao = new DictDao(dictDaoConfig, this);

        // Maps each entity class to its DAO so that inherited session methods taking an entity,
        // such as insert(entity), can route by the object's class.
        registerDao(DictReportType.class, dictReportTypeDao);
        registerDao(DictRound.class, dictRoundDao);
        registerDao(DictIndustry.class, dictIndustryDao);
        registerDao(DictPublishOrg.class, dictPublishOrgDao);
        registerDao(DictArea.class, dictAreaDao);
        registerDao(LevelTag.class, levelTagDao);
        registerDao(DictTag.class, dictTagDao);
        registerDao(Dict.class, dictDao);
    }
    
    /**
     * Only the in-memory identity scopes are cleared; the database rows are untouched.
     */
    public void clear() {
        // Clears the scope of each of the eight configs; a config added later must also be cleared
        // here.
        dictReportTypeDaoConfig.clearIdentityScope();
        dictRoundDaoConfig.clearIdentityScope();
        dictIndustryDaoConfig.clearIdentityScope();
        dictPublishOrgDaoConfig.clearIdentityScope();
        dictAreaDaoConfig.clearIdentityScope();
        levelTagDaoConfig.clearIdentityScope();
        dictTagDaoConfig.clearIdentityScope();
        dictDaoConfig.clearIdentityScope();
    }

    public DictReportTypeDao getDictReportTypeDao() {
        return dictReportTypeDao;
    }

    public DictRoundDao getDictRoundDao() {
        return dictRoundDao;
    }

    public DictIndustryDao getDictIndustryDao() {
        return dictIndustryDao;
    }

    public DictPublishOrgDao getDictPublishOrgDao() {
        return dictPublishOrgDao;
    }

    public DictAreaDao getDictAreaDao() {
        return dictAreaDao;
    }

    public LevelTagDao getLevelTagDao() {
        return levelTagDao;
    }

    public DictTagDao getDictTagDao() {
        return dictTagDao;
    }

    public DictDao getDictDao() {
        return dictDao;
    }

}
