/*
 * Shows a five-article slice of ArticleModel.getData6(), chosen by the "type" argument, and passes
 * a tapped article to the ArticleCallback supplied at creation. newInstance puts the type in the
 * arguments Bundle and the listener in a field. initView reads the type, fills the TypesAdapter
 * and wires the item clicks.
 */
package study.three.zfive.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import study.three.zfive.R;
import study.three.zfive.ad.AdFragment;
import study.three.zfive.adapter.TypesAdapter;
import study.three.zfive.entity.ArticleModel;
import study.three.zfive.util.ArticleCallback;

public class TypeFragment extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    private TypesAdapter adapter;

    private ArticleCallback listener;

    private ArticleModel selectedArticle;

    /**
     * Only the type goes into the Bundle. A fragment that Android rebuilds from its arguments
     * alone has no listener, which the null check on click allows for.
     */
    public static TypeFragment newInstance(int type, ArticleCallback listener){
        TypeFragment fragment = new TypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initView() {
        int type = getArguments().getInt("type");

        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TypesAdapter(null);
        adapter.addData(getArticles(type));
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            selectedArticle = adapter.getItem(position);
            if (listener != null) listener.onArticleLoaded(selectedArticle);
        });
    }

    // Each type shows its own block of five articles
    public List<ArticleModel> getArticles(int type){
        List<ArticleModel> data = ArticleModel.getData6();
        List<ArticleModel> items;
        // Types 1 to 4 map to indices 0–4, 5–9, 10–14 and 15–19. Any other value, 0 included, maps
        // to 20–24. For example, type 3 yields items 10 to 14. getData6 must return at least 25
        // items, or subList throws IndexOutOfBoundsException.
        switch (type){
            case 4:
                items = data.subList(15, 20);
                break;
            case 3:
                items = data.subList(10, 15);
                break;
            case 2:
                items = data.subList(5, 10);
                break;
            case 1:
                items = data.subList(0, 5);
                break;
            default:
                items = data.subList(20, 25);
                break;
        }
        return items;
    }

    public void setListener(ArticleCallback listener) {
        this.listener = listener;
    }
}
