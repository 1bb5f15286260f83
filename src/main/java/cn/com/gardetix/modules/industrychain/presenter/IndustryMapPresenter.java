/*
 * Fetches an industry chain's tree and flattens it into a list of NodeSection rows shown as a
 * single page. The first section holds the root's children. Each further section holds the
 * children of the node selected one level up, with a copy of that parent inserted at the front.
 * The first child at every level is marked selected, so the sections follow the first-child path
 * down to a leaf. Building the sections changes the fetched nodes themselves: it sets selection
 * flags and inserts the parent copies into their child lists.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.industrychain.ChainNode;
import cn.com.gardetix.data.model.industrychain.NodeSection;
import cn.com.gardetix.data.service.IndustryChainService;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndustryMapPresenter extends RxPresenter<ListMvpView<NodeSection>> {

    private IndustryChainService service;

    public IndustryMapPresenter() {
        this.service = ApiClient.getIndustryChainService();
    }

    public void getChainTree(String chainCode) {
        Observable<Response<ChainNode>> observable = service.getChainTree(chainCode);
        makeApiCall(observable, new OnResponseListener<ChainNode>() {
            @Override
            public void onNext(ChainNode node) {
                if (isViewAttached()) {
                    List<NodeSection> list = generateData(node);
                    // The whole tree arrives as one page, so the view gets page 1 and a total of
                    // 0.
                    getView().setData(list, 1, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, 1);
                }
            }
        });
    }

    /**
     * A root with no children gives an empty, unmodifiable list. For example, root children [A,
     * B], where A has children [A1, A2] and A1 has none, give the sections [A, B] and [A copy, A1,
     * A2], with A and A1 selected.
     */
    private List<NodeSection> generateData(ChainNode chainNode) {
        List<NodeSection> sections = new ArrayList<>();
        List<ChainNode> nodes = chainNode.getChildren();
        if (null == nodes || nodes.isEmpty()) {
            return Collections.emptyList();
        }

        NodeSection section = new NodeSection();
        section.setNodes(nodes);
        sections.add(section);

        // Only the top level lacks a parent copy; its first real child is selected directly.
        ChainNode parent = nodes.get(0);
        parent.setSelected(true);
        List<NodeSection> nodeSections = nodeToSection(parent);
        sections.addAll(nodeSections);
        return sections;
    }

    /**
     * Builds one section for parent's children, then recurses into the selected child. The
     * recursion is as deep as the first-child path and stops at a null node or a node without
     * children.
     */
    private List<NodeSection> nodeToSection(ChainNode parent) {
        List<NodeSection> result = new ArrayList<>();
        if (parent == null) {
            return result;
        }
        List<ChainNode> nodes = parent.getChildren();
        if (null == nodes || nodes.isEmpty()) {
            return result;
        }

        // the first entry of each level repeats the parent node itself
        ChainNode parentNode = new ChainNode();
        parentNode.setName(parent.getName());
        parentNode.setCode(parent.getCode());
        parentNode.setNumber(parent.getNumber());
        parentNode.setParent(true);
        // The insertion changes the fetched node's own child list, which is the same list the
        // section shows.
        nodes.add(0, parentNode);

        // Index 1 is the first real child after the insertion; the earlier emptiness check
        // guarantees that it exists.
        ChainNode selectedNode = nodes.get(1);
        selectedNode.setSelected(true);

        NodeSection section = new NodeSection();
        section.setNodes(nodes);
        result.add(section);

        List<NodeSection> nodeSections = nodeToSection(selectedNode);
        result.addAll(nodeSections);

        return result;
    }
}
