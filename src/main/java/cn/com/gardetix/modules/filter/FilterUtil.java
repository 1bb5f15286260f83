/*
 * Converts hierarchical dictionary data (industries, areas and level tags) into MultiLevelItem
 * trees for multi-level filter pickers. It also expands saved industry or area selections into the
 * full set of codes to mark as selected, adding each parent prefix of a hyphen-separated code and
 * removing duplicates while keeping first-seen order.
 */
package cn.com.gardetix.modules.filter;

import cn.com.gardetix.data.model.dictionary.DictArea;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.dictionary.LevelTag;
import cn.com.gardetix.data.model.searchoptions.AreaSearchParam;
import cn.com.gardetix.data.model.searchoptions.IndustrySearchParam;
import cn.com.gardetix.modules.filter.model.MultiLevelItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class FilterUtil {

    /**
     * Builds the tree depth-first, keeping each list in its input order. items must not be null,
     * since the for-each loop would throw.
     */
    public static List<MultiLevelItem> buildIndustryLevelItems(List<DictIndustry> items) {
        List<MultiLevelItem> multiLevelItems = new ArrayList<>();
        for (DictIndustry industry : items) {
            MultiLevelItem item = new MultiLevelItem();
            item.setId(industry.getFullValue());
            item.setTitle(industry.getName());
            List<DictIndustry> childList = industry.getC();
            // Leaf entries with a null child list get no setChild call, so their child value is
            // whatever a new MultiLevelItem starts with.
            if (childList != null) {
                item.setChild(buildIndustryLevelItems(childList));
            }
            multiLevelItems.add(item);
        }

        return multiLevelItems;
    }

    public static List<MultiLevelItem> buildAreaLevelItems(List<DictArea> items) {
        List<MultiLevelItem> multiLevelItems = new ArrayList<>();
        for (DictArea dictArea : items) {
            MultiLevelItem item = new MultiLevelItem();
            // Area and level-tag ids are turned into strings with String.valueOf, so all three
            // trees use string ids.
            item.setId(String.valueOf(dictArea.getFullValue()));
            item.setTitle(dictArea.getCnName());
            List<DictArea> childList = dictArea.getC();
            if (childList != null) {
                item.setChild(buildAreaLevelItems(childList));
            }
            multiLevelItems.add(item);
        }

        return multiLevelItems;
    }

    public static List<MultiLevelItem> buildLevelTagLevelItems(List<LevelTag> items) {
        List<MultiLevelItem> multiLevelItems = new ArrayList<>();
        for (LevelTag levelTag : items) {
            MultiLevelItem item = new MultiLevelItem();
            item.setId(String.valueOf(levelTag.getId()));
            item.setTitle(levelTag.getName());
            List<LevelTag> childList = levelTag.getChildTags();
            if (childList != null) {
                item.setChild(buildLevelTagLevelItems(childList));
            }
            multiLevelItems.add(item);
        }

        return multiLevelItems;
    }

    /**
     * A null parameter or null data list gives an empty list. Each element must be non-null,
     * because it is split.
     */
    public static List<String> getIndustrySelectedData(IndustrySearchParam industrySearchParam) {
        List<String> selectedData = new ArrayList<>();
        if (industrySearchParam != null) {
            List<String> industryDate = industrySearchParam.getIndustryData();
            if (industryDate != null) {
                List<String> list = new ArrayList<>();
                for (String industryStr : industryDate) {
                    list.add(industryStr);
                    // A two-segment code also marks its parent. For example, ["01-02","01-03"]
                    // expands to ["01-02","01","01-03","01"], which becomes ["01-02","01","01-03"]
                    // after deduplication. Codes with any other number of segments are kept as
                    // they are.
                    if (industryStr.split("-").length == 2) {
                        list.add(industryStr.split("-")[0]);
                    }
                }
                removeDuplicate(list);
                selectedData.addAll(list);
            }
        }
        return selectedData;
    }

    public static List<String> getAreaSelectedData(AreaSearchParam areaSearchParam) {
        List<String> selectedData = new ArrayList<>();
        if (areaSearchParam != null) {
            List<String> areaDate = areaSearchParam.getAreaData();
            if (areaDate != null) {
                List<String> list = new ArrayList<>();
                for (String areaStr : areaDate) {
                    list.add(areaStr);
                    // split drops trailing empty strings, so "11-" counts as one segment and adds
                    // no parent.
                    int len = areaStr.split("-").length;

                    if (len == 2) {
                        list.add(areaStr.split("-")[0]);
                    } else if (len == 3) {
                        list.add(areaStr.split("-")[0]);

                        // A three-segment code adds both ancestors. For example, "11-01-05" yields
                        // "11-01-05", "11" and "11-01".
                        list.add(areaStr.split("-")[0] + "-" + areaStr.split("-")[1]);
                    }
                }
                removeDuplicate(list);
                selectedData.addAll(list);
            }
        }
        return selectedData;
    }

    /**
     * LinkedHashSet keeps the first occurrence of each code in its original position. The list is
     * then refilled in place, so the caller's list object is modified.
     */
    private static void removeDuplicate(List<String> list) {
        LinkedHashSet<String> set = new LinkedHashSet<>(list.size());
        set.addAll(list);
        list.clear();
        list.addAll(set);
    }


}
