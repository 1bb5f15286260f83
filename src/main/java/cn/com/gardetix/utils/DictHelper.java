/*
 * Stores a server-supplied Dictionary in local greenDAO tables and a Reservoir file cache, and
 * answers lookups against those tables. The public createTables hands the work to
 * CreateTablesTask. Its background step clears every table except the level-tag one and drops the
 * industry and area cache entries. It then flattens each tree list depth-first, bulk-inserts it
 * and reports through CreateTablesCallback on the main thread. Level tags are replaced separately,
 * and synchronously on the calling thread, by createLevelTagTable. The lookups all read the
 * DaoSession held by MainApplication, and those taking a list of keys use makeOrder to return rows
 * in the order of that list.
 */
package cn.com.gardetix.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.gardetix.MainApplication;
import cn.com.gardetix.data.model.dictionary.DaoSession;
import cn.com.gardetix.data.model.dictionary.Dict;
import cn.com.gardetix.data.model.dictionary.DictArea;
import cn.com.gardetix.data.model.dictionary.DictAreaDao;
import cn.com.gardetix.data.model.dictionary.DictDao;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.dictionary.DictIndustryDao;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.dictionary.DictPublishOrgDao;
import cn.com.gardetix.data.model.dictionary.DictReportType;
import cn.com.gardetix.data.model.dictionary.DictReportTypeDao;
import cn.com.gardetix.data.model.dictionary.DictRound;
import cn.com.gardetix.data.model.dictionary.DictRoundDao;
import cn.com.gardetix.data.model.dictionary.DictTag;
import cn.com.gardetix.data.model.dictionary.DictTagDao;
import cn.com.gardetix.data.model.dictionary.Dictionary;
import cn.com.gardetix.data.model.dictionary.LevelTag;
import cn.com.gardetix.data.model.dictionary.LevelTagDao;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirPutCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

/**
 * All members are static; lookups find no rows until createTables or createLevelTagTable has
 * filled the tables.
 */
public class DictHelper {

    /**
     * Returns at once; the work runs off the main thread and the callback, which may be null,
     * fires afterwards on the main thread. A null dictionary changes nothing and still ends in
     * onSuccess.
     */
    public static void createTables(Dictionary dictionary, CreateTablesCallback callback) {
        new CreateTablesTask(dictionary, callback).execute();
    }

    /**
     * Replaces the stored dictionary as a whole. An IOException from a Reservoir call ends the
     * method at that step and reaches CreateTablesTask, which reports it through onFailure; tables
     * cleared or filled before that point stay as they are.
     */
    private static void createTables(Dictionary dictionary) throws IOException {
        if (dictionary == null) return;

        // level tags are maintained separately by createLevelTagTable
        DaoSession daoSession = MainApplication.getApplication().getDaoSession();
        // deleteAll on each remaining DAO leaves the tables holding only the entries of the
        // incoming dictionary, so entries missing from the new one do not linger.
        for (AbstractDao dao : daoSession.getAllDaos()) {
            if (!(dao instanceof LevelTagDao)) {
                dao.deleteAll();
            }
        }

        // The cache keys are removed up front so that a dictionary without an industry or area
        // list leaves no old tree cached under those keys.
        if (Reservoir.contains(Constants.FileCacheKeys.DICT_INDUSTRY)) {
            Reservoir.delete(Constants.FileCacheKeys.DICT_INDUSTRY);
        }
        if (Reservoir.contains(Constants.FileCacheKeys.DICT_AREA)) {
            Reservoir.delete(Constants.FileCacheKeys.DICT_AREA);
        }

        // The table gets every node of the industry tree, nested children included, while the
        // cache keeps only the top-level list with its children still attached.
        List<DictIndustry> cvs = dictionary.getCvList();
        if (cvs != null) {
            daoSession.getDictIndustryDao().insertInTx(buildIndustryDict(cvs));
            Reservoir.put(Constants.FileCacheKeys.DICT_INDUSTRY, cvs);
        }

        // Tags and report types are inserted as given, without flattening.
        List<DictTag> tags = dictionary.getTagsList();
        if (tags != null) {
            daoSession.getDictTagDao().insertInTx(tags);
        }

        List<DictRound> rounds = dictionary.getRoundList();
        if (rounds != null) {
            daoSession.getDictRoundDao().insertInTx(buildRoundDict(rounds));
        }

        List<DictArea> areas = dictionary.getAreaList();
        if (areas != null) {
            daoSession.getDictAreaDao().insertInTx(buildAreaDict(areas));
            Reservoir.put(Constants.FileCacheKeys.DICT_AREA, areas);
        }

        Map<String, List<Dict>> commonList = dictionary.getCommonList();
        if (commonList != null) {
            // Every entry is stamped with its map key as its type so getCommonDict and
            // getCommonDictName can filter by type; two entries under key "stage" both become rows
            // with type "stage". All types go in one transaction.
            DictDao dictDao = daoSession.getDictDao();
            List<Dict> dicts = new ArrayList<>();
            for (Iterator<String> iterator = commonList.keySet().iterator(); iterator.hasNext(); ) {
                String type = iterator.next();
                List<Dict> typeDicts = commonList.get(type);
                for (Dict dict : typeDicts) {
                    dict.setType(type);
                }
                dicts.addAll(typeDicts);
            }
            dictDao.insertInTx(dicts);
        }

        List<DictReportType> reportTypes = dictionary.getReportType();
        if (reportTypes != null) {
            daoSession.getDictReportTypeDao().insertInTx(reportTypes);
        }

        List<DictPublishOrg> publishOrgs = dictionary.getPublishOrgList();
        if (publishOrgs != null) {
            daoSession.getDictPublishOrgDao().insertInTx(buildPublishOrgDict(publishOrgs));
        }
    }

    /**
     * Filters on both type and v; greenDAO's unique() throws when more than one row matches, so
     * each (type, v) pair is expected once. A null value or no match gives "".
     */
    public static String getCommonDictName(String type, Object value) {
        if (value == null) return "";

        Dict dict = MainApplication.getApplication().getDaoSession().getDictDao()
                .queryBuilder().where(DictDao.Properties.Type.eq(type), DictDao.Properties.V.eq(value)).unique();
        return dict != null ? dict.getN() : "";
    }

    public static List<Dict> getCommonDict(String type) {
        return MainApplication.getApplication().getDaoSession().getDictDao()
                .queryBuilder().where(DictDao.Properties.Type.eq(type)).list();
    }

    /**
     * An id with no round gives "" rather than null.
     */
    public static String getRoundName(int roundId) {
        DictRound dictRound = MainApplication.getApplication().getDaoSession().getDictRoundDao()
                .queryBuilder().where(DictRoundDao.Properties.Id.eq(roundId))
                .unique();
        return dictRound != null ? dictRound.getRoundName() : "";
    }

    public static String getAreaName(String areaId) {
        if (areaId == null) return "";

        DictArea area = MainApplication.getApplication().getDaoSession().getDictAreaDao().queryBuilder()
                .where(DictAreaDao.Properties.Id.eq(areaId)).unique();
        return area != null ? area.getCnName() : "";
    }

    /**
     * Same lookup as getAreaName, but returns the full name instead of cnName.
     */
    public static String getAreaFullName(String areaId) {
        if (areaId == null) return "";

        DictArea area = MainApplication.getApplication().getDaoSession().getDictAreaDao().queryBuilder()
                .where(DictAreaDao.Properties.Id.eq(areaId)).unique();
        return area != null ? area.getFullName() : "";
    }

    public static List<DictRound> getAllRounds() {
        return MainApplication.getApplication().getDaoSession().getDictRoundDao()
                .queryBuilder().list();
    }

    /**
     * Only rounds whose level equals 1, unlike getAllRounds.
     */
    public static List<DictRound> getAllRoundsForFilter() {
        return MainApplication.getApplication().getDaoSession().getDictRoundDao()
                .queryBuilder().where(DictRoundDao.Properties.Level.eq(1)).list();
    }


    public static DictIndustry getIndustry(String industryCode) {
        if (industryCode == null) return null;

        return MainApplication.getApplication().getDaoSession().getDictIndustryDao()
                .queryBuilder().where(DictIndustryDao.Properties.Code.eq(industryCode)).unique();
    }

    /**
     * Direct children only: rows whose parentCode equals the given code, not deeper descendants. A
     * null code gives null, not an empty list.
     */
    public static List<DictIndustry> getAllChildIndustries(String parentIndustryCode) {
        if (parentIndustryCode == null) return null;

        return MainApplication.getApplication().getDaoSession().getDictIndustryDao()
                .queryBuilder().where(DictIndustryDao.Properties.ParentCode.eq(parentIndustryCode)).list();
    }

    /**
     * Areas whose parentId equals the given id; the no-argument overload below returns every area.
     */
    public static List<DictArea> getAllAreas(int parentId) {
        return MainApplication.getApplication().getDaoSession().getDictAreaDao()
                .queryBuilder().where(DictAreaDao.Properties.ParentId.eq(parentId)).list();
    }

    public static List<DictArea> getAllAreas() {
        return MainApplication.getApplication().getDaoSession().getDictAreaDao()
                .queryBuilder().list();
    }

    /**
     * Lists of 1000 or more ids are cut to their first 999, which bounds both the IN list and the
     * CASE built by makeOrder; for 1500 ids the last 501 are never queried. The other list lookups
     * below pass their lists through uncapped.
     */
    public static List<DictTag> getTags(List<String> ids) {
        if (ids == null) return null;
        if (ids.size() >= 1000) {
            ids = ids.subList(0, 999);
        }
        // orderRaw sorts the rows by each id's position in the list, so the result follows the
        // caller's order rather than the column's.
        return MainApplication.getApplication().getDaoSession().getDictTagDao()
                .queryBuilder().where(DictTagDao.Properties.I.in(ids))
                .orderRaw(makeOrder(ids, DictTagDao.Properties.I.columnName))
                .list();
    }

    public static List<DictRound> getRounds(List<String> ids) {
        if (ids == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictRoundDao()
                .queryBuilder()
                .where(DictRoundDao.Properties.Id.in(ids))
                .orderRaw(makeOrder(ids, DictRoundDao.Properties.Id.columnName))
                .list();
    }

    /**
     * Matches on fullValue, not on id, and orders rows by the list as given.
     */
    public static List<DictArea> getAreas(List<String> fullValues) {
        if (fullValues == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictAreaDao()
                .queryBuilder()
                .where(DictAreaDao.Properties.FullValue.in(fullValues))
                .orderRaw(makeOrder(fullValues, DictAreaDao.Properties.FullValue.columnName))
                .list();
    }

    public static List<DictIndustry> getIndustries(List<String> codes) {
        if (codes == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictIndustryDao()
                .queryBuilder()
                .where(DictIndustryDao.Properties.Code.in(codes))
                .orderRaw(makeOrder(codes, DictIndustryDao.Properties.Code.columnName))
                .list();
    }

    public static List<DictIndustry> getAllIndustriesLevel1() {
        return MainApplication.getApplication().getDaoSession().getDictIndustryDao()
                .queryBuilder()
                .where(DictIndustryDao.Properties.Level.eq(1))
                .list();
    }

    /**
     * Matches fullValue the way getIndustries matches code, but applies no makeOrder, so rows come
     * back in the database's own order.
     */
    public static List<DictIndustry> getIndustriesByFullValue(List<String> codes) {
        if (codes == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictIndustryDao()
                .queryBuilder()
                .where(DictIndustryDao.Properties.FullValue.in(codes))
                .list();
    }

    public static List<Dict> getCommonDicts(String type, List<String> vs) {
        if (type == null || vs == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictDao()
                .queryBuilder()
                .where(DictDao.Properties.Type.eq(type), DictDao.Properties.V.in(vs))
                .orderRaw(makeOrder(vs, DictDao.Properties.V.columnName))
                .list();
    }

    public static List<DictReportType> getReportTypes(List<String> ids) {
        if (ids == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictReportTypeDao()
                .queryBuilder()
                .where(DictReportTypeDao.Properties.Id.in(ids))
                .orderRaw(makeOrder(ids, DictReportTypeDao.Properties.Id.columnName))
                .list();
    }

    /**
     * Keyed on companyId; getPublishOrgsByFullId below does the same on fullId.
     */
    public static List<DictPublishOrg> getPublishOrgs(List<String> ids) {
        if (ids == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictPublishOrgDao()
                .queryBuilder()
                .where(DictPublishOrgDao.Properties.CompanyId.in(ids))
                .orderRaw(makeOrder(ids, DictPublishOrgDao.Properties.CompanyId.columnName))
                .list();
    }

    public static List<DictPublishOrg> getPublishOrgsByFullId(List<String> ids) {
        if (ids == null) return null;
        return MainApplication.getApplication().getDaoSession().getDictPublishOrgDao()
                .queryBuilder()
                .where(DictPublishOrgDao.Properties.FullId.in(ids))
                .orderRaw(makeOrder(ids, DictPublishOrgDao.Properties.FullId.columnName))
                .list();
    }

    /**
     * Level is compared with the string "1", whereas industries and rounds compare it with the
     * integer 1.
     */
    public static List<DictPublishOrg> getPublishOrgsLevelOne() {
        return MainApplication.getApplication().getDaoSession().getDictPublishOrgDao()
                .queryBuilder()
                .where(DictPublishOrgDao.Properties.Level.eq("1"))
                .list();
    }

    /**
     * The keyword goes to LIKE as is, so the caller supplies any % wildcards; "%bank%" matches
     * names containing that text, while "bank" alone matches only the whole name.
     */
    public static List<DictPublishOrg> queryPublishOrgs(String keyword) {
        return MainApplication.getApplication().getDaoSession().getDictPublishOrgDao()
                .queryBuilder()
                .where(DictPublishOrgDao.Properties.Name.like(keyword))
                .list();
    }

    public static List<DictReportType> getAllReportTypes() {
        return MainApplication.getApplication().getDaoSession().getDictReportTypeDao()
                .queryBuilder()
                .list();
    }

    /**
     * Depth-first, parent before its subtree: A with children B (which holds C) and D yields A, B,
     * C, D. A null child list marks a leaf; the same objects are added and keep their nested
     * lists.
     */
    private static List<DictIndustry> buildIndustryDict(List<DictIndustry> dict) {
        List<DictIndustry> dicts = new ArrayList<>();
        for (DictIndustry industry : dict) {
            dicts.add(industry);
            List<DictIndustry> children = industry.getC();
            if (children != null) {
                dicts.addAll(buildIndustryDict(children));
            }
        }
        return dicts;
    }

    /**
     * Same preorder flattening as buildIndustryDict, over area children.
     */
    private static List<DictArea> buildAreaDict(List<DictArea> dict) {
        List<DictArea> dicts = new ArrayList<>();
        for (DictArea area : dict) {
            dicts.add(area);
            List<DictArea> children = area.getC();
            if (children != null) {
                dicts.addAll(buildAreaDict(children));
            }
        }
        return dicts;
    }

    /**
     * Same preorder flattening, over publish-org children.
     */
    private static List<DictPublishOrg> buildPublishOrgDict(List<DictPublishOrg> dict) {
        List<DictPublishOrg> dicts = new ArrayList<>();
        for (DictPublishOrg publishOrg : dict) {
            dicts.add(publishOrg);
            List<DictPublishOrg> children = publishOrg.getC();
            if (children != null) {
                dicts.addAll(buildPublishOrgDict(children));
            }
        }
        return dicts;
    }

    /**
     * Same preorder flattening, over round children.
     */
    private static List<DictRound> buildRoundDict(List<DictRound> dict) {
        List<DictRound> dicts = new ArrayList<>();
        for (DictRound round : dict) {
            dicts.add(round);
            List<DictRound> children = round.getC();
            if (children != null) {
                dicts.addAll(buildRoundDict(children));
            }
        }
        return dicts;
    }

    // Builds a CASE expression that orders rows in the order of the given values
    private static String makeOrder(List<String> vs, String columnName) {
        // Null input, or a list holding only empty strings, falls back to ordering by the bare
        // column.
        if (vs == null) return columnName;
        // Works on a copy so the caller's list keeps its empty strings; removeAll drops every one
        // of them, and numbering counts only the rest.
        List<String> copies = new ArrayList<>(vs);
        copies.removeAll(Collections.singleton(""));
        if (copies.isEmpty()) return columnName;

        String order = "CASE " + columnName;
        int n = 1;
        for (String v : copies) {
            // Doubling single quotes keeps each value inside its SQL literal, so o'k becomes
            // 'o''k'; a null element is concatenated as the text null.
            String escaped = v == null ? null : v.replace("'", "''");
            // For ["b", "", "a"] on column i the result is CASE i WHEN 'b' THEN 1 WHEN 'a' THEN 2
            // END, so the row for b sorts first.
            order += " WHEN '" + escaped + "' THEN " + (n++);
        }
        order += " END";
        return order;
    }

    /**
     * Replaces level tags on the calling thread. The cache entry is dropped, with a failure only
     * logged, then the table is emptied and refilled with the flattened tree. The unflattened list
     * is then written to the cache in the background. A null list leaves table and cache
     * untouched.
     */
    public static void createLevelTagTable(List<LevelTag> levelTags) {
        if (levelTags == null) return;
        try {
            if (Reservoir.contains(Constants.FileCacheKeys.DICT_LEVEL_TAG)) {
                Reservoir.delete(Constants.FileCacheKeys.DICT_LEVEL_TAG);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LevelTagDao levelTagDao = MainApplication.getApplication().getDaoSession().getLevelTagDao();
        levelTagDao.deleteAll();
        levelTagDao.insertInTx(buildLevelTagDictModels(levelTags));
        // putAsync returns before the write finishes; both callbacks are empty, so the outcome of
        // the cache write is not passed on.
        Reservoir.putAsync(Constants.FileCacheKeys.DICT_LEVEL_TAG, levelTags, new ReservoirPutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Preorder flattening through getChildTags, in the same order as buildIndustryDict.
     */
    private static List<LevelTag> buildLevelTagDictModels(List<LevelTag> tags) {
        List<LevelTag> outTags = new ArrayList<>();
        for (LevelTag tag : tags) {
            outTags.add(tag);
            List<LevelTag> children = tag.getChildTags();
            if (children != null) {
                outTags.addAll(buildLevelTagDictModels(children));
            }
        }
        return outTags;
    }

    /**
     * Yields the parentId of each matching tag, one entry per row found, so ids without a row add
     * nothing and siblings repeat their parent: tags 5 and 6 both under 2 give [2, 2]. distinct
     * applies to whole rows, not to the parent ids.
     */
    public static List<Integer> getLevelTagParentIds(List<Integer> ids) {
        List<LevelTag> levelTags = MainApplication.getApplication().getDaoSession().getLevelTagDao().queryBuilder()
                .where(LevelTagDao.Properties.Id.in(ids))
                .distinct().list();
        List<Integer> parentIds = new ArrayList<>();
        for (LevelTag levelTag : levelTags) {
            parentIds.add(levelTag.getParentId());
        }
        return parentIds;
    }

    /**
     * A null or empty fullValue gives "" without querying; a match returns cnName.
     */
    public static String getAreaNameByFullValue(String fullValue) {
        if (TextUtils.isEmpty(fullValue)) return "";
        DictArea dictArea = MainApplication.getApplication().getDaoSession()
                .getDictAreaDao().queryBuilder()
                .where(DictAreaDao.Properties.FullValue.eq(fullValue))
                .unique();
        return dictArea != null ? dictArea.getCnName() : "";
    }

    /**
     * Carries the dictionary to the worker thread and the outcome back: doInBackground records an
     * IOException in exception, and onPostExecute reads it on the main thread to pick the
     * callback.
     */
    private static class CreateTablesTask extends AsyncTask<Void, Void, Void> {

        private Dictionary dictionary;
        private final CreateTablesCallback callback;
        private Exception exception;

        public CreateTablesTask(Dictionary dictionary, CreateTablesCallback callback) {
            this.dictionary = dictionary;
            this.callback = callback;
            this.exception = null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Only IOException is caught; it is kept for onPostExecute instead of being thrown
                // from the worker thread.
                createTables(dictionary);
            } catch (IOException e) {
                this.exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A null callback drops the result; exception still null means createTables finished.
            if (callback != null) {
                if (exception == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(exception);
                }
            }
        }
    }

    /**
     * Receives the outcome of createTables on the main thread; onFailure gets the IOException from
     * a Reservoir call.
     */
    public interface CreateTablesCallback {
        void onSuccess();
        void onFailure(Exception e);
    }
}
