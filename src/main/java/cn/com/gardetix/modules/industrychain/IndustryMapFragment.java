/*
 * Shows an industry chain as a drill-down grid. The presenter loads the tree through loadData, and
 * setData stores the top-level sections. Each node click trims the deeper sections, marks the node
 * selected and appends its children as a new section. The sections list is edited in place and the
 * adapter is then told to redraw. The bottom button keeps the last chosen node in its tag and
 * opens that node's detail page.
 */
package cn.com.gardetix.modules.industrychain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.ChainNode;
import cn.com.gardetix.data.model.industrychain.NodeSection;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.industrychain.adapter.IndustryMapAdapter;
import cn.com.gardetix.modules.industrychain.presenter.IndustryMapPresenter;

import java.util.List;
import java.util.ListIterator;

/**
 * 产业链图谱页
 */
public class IndustryMapFragment extends ListFragment<NodeSection>
		implements IndustryMapAdapter.OnNodeClickListener {

	private static final String ARG_CHAIN_CODE = "chainCode";
	@BindView(R.id.button_view)
	Button viewButton;
	private IndustryMapPresenter presenter;
	private IndustryMapAdapter adapter;
	private String chainCode;
	private List<NodeSection> sections;

	public static IndustryMapFragment newInstance(String chainCode) {
		Bundle args = new Bundle();
		args.putString(ARG_CHAIN_CODE, chainCode);
		IndustryMapFragment fragment = new IndustryMapFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_industry_map;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args == null) {
			return;
		}
		// With no arguments bundle the method returns early and chainCode stays null.
		chainCode = args.getString(ARG_CHAIN_CODE, "");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// init runs before the base call so the adapter and presenter exist when the base class
		// carries on; loadData depends on presenter being set.
		init();

		super.onViewCreated(view, savedInstanceState);
	}

	private void init() {
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setEnableRefresh(false);

		adapter = new IndustryMapAdapter();
		adapter.setOnNodeClickListener(this);

		// Section headers take the full span count of 3 while each node takes 1, so nodes sit
		// three to a row beneath a full-width header.
		final GridLayoutManager glm = new GridLayoutManager(getContext(), 3);
		glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int i) {
				return adapter.isSectionHeaderPosition(i) ? glm.getSpanCount() : 1;
			}
		});

		recyclerView.setLayoutManager(glm);
		recyclerView.setAdapter(adapter);

		presenter = new IndustryMapPresenter();
		presenter.attachView(this);
	}

	@Override
	public void loadData(int page) {
		presenter.getChainTree(chainCode);
	}

	@OnClick(R.id.button_view)
	public void onViewClicked() {
		// The tag is null until some node has filled the button, so earlier clicks do nothing; the
		// chain name stays empty unless the host is IndustryDetailActivity.
		ChainNode node = (ChainNode) viewButton.getTag();
		if (node == null) {
			return;
		}
		String chainName = "";
		if (getActivity() instanceof IndustryDetailActivity) {
			chainName = ((IndustryDetailActivity)getActivity()).getChainName();
		}
		// 跳转到节点详情页
		ChainNodeDetailActivity.start(getContext(), chainName, node);
	}

	@Override
	public void setData(List<NodeSection> data, int page, int pageSize) {
		// A null list changes nothing on screen, whereas an empty list shows the empty view.
		if (data == null) {
			return;
		}

		if (data.isEmpty()) {
			showEmptyView();
		} else {
			showContentView();
			sections = data;
			adapter.setSections(sections);

			// 初始化时设置浏览按钮文本
			int size = sections.size();
			if (size > 0) {
				// Only the last section is searched, and its first node with isSelected set fills
				// the button; if none is selected the button keeps its previous state.
				List<ChainNode> nodes = sections.get(size - 1).getNodes();
				if (nodes != null) {
					for (ChainNode node : nodes) {
						if (node.isSelected()) {
							setViewButtonData(node);
							break;
						}
					}
				}
			}
		}
	}

	@Override
	public void showEmptyView() {
		resetViewState();
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNodeClicked(int sectionIndex, int nodeIndex) {
		ChainNode node = selectNode(sectionIndex, nodeIndex);
		setViewButtonData(node);
	}

	private void setViewButtonData(ChainNode node) {
		// A node whose number is 0 gives a disabled button reading "[name] 暂无数据"; the tag is set
		// either way so onViewClicked can read it back.
		boolean enable = node.getNumber() > 0;
		String text = node.getName();

		viewButton.setEnabled(enable);
		viewButton.setText(
				enable ? "查看 [" + text + "] 详情" : "[" + text + "] 暂无数据");
		viewButton.setTag(node);
	}

	private ChainNode selectNode(int sectionIndex, int nodeIndex) {
		// 删除超出当前点击节点子树下各分段
		ListIterator<NodeSection> it = sections.listIterator();
		while (it.hasNext()) {
			it.next();
			if (it.previousIndex() > sectionIndex) {
				it.remove();
			}
		}

		// 设置选中
		List<ChainNode> nodes = sections.get(sectionIndex).getNodes();
		for (int i = 0, size = nodes.size(); i < size; i++) {
			ChainNode node = nodes.get(i);
			node.setSelected(i == nodeIndex);
		}

		ChainNode node = nodes.get(nodeIndex);
		List<ChainNode> children = node.getChildren();
		// 是否有子节点
		if (children != null && !children.isEmpty()) {
			// The copy goes into the node's own children list and stays there; checking isParent
			// on the first child stops a repeat click on the same node from inserting another
			// copy.
			if (!children.get(0).isParent()) {
				// 将自己插入第一个位置用于下一点击回到自己
				ChainNode parent = new ChainNode();
				parent.setName(node.getName());
				parent.setCode(node.getCode());
				parent.setNumber(node.getNumber());
				parent.setParent(true);
				children.add(0, parent);
			}

			for (int i = 0; i < children.size(); i++) {
				ChainNode n = children.get(i);
				n.setSelected(i == 0);
			}

			NodeSection nodeSection = new NodeSection();
			nodeSection.setNodes(children);
			sections.add(nodeSection);
		}
		adapter.notifyDataSetChanged();

		return node;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		presenter.onDestroy();
	}
}
