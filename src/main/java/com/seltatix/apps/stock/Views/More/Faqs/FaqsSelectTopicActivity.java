package com.seltatix.apps.stock.Views.More.Faqs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.Managers.FaqsLoadDataManager;
import com.seltatix.apps.stock.Model.FaqsQuestionAnswer;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.More.GetHelpActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the FAQ topics loaded by FaqsLoadDataManager, each with its questions; a question opens
 * GetHelpActivity with its answer. The FAQ text is a JSON array of
 * {"topic": name, "questions": [{"question", "answer"}]}.
 */
public class FaqsSelectTopicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    private final List<String> topics = new ArrayList<>();
    private final List<List<FaqsQuestionAnswer>> questions = new ArrayList<>();
    private final FaqsTopicAdapter adapter = new FaqsTopicAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs_select_topic);
        setTitle(getString(R.string.faqsDashboardTitle));
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    private void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        final List<String> loadedTopics = new ArrayList<>();
        final List<List<FaqsQuestionAnswer>> loadedQuestions = new ArrayList<>();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                JSONArray json = new JSONArray(FaqsLoadDataManager.fetchData(FaqsSelectTopicActivity.this));
                for (int i = 0; i < json.length(); i++) {
                    JSONObject topic = json.getJSONObject(i);
                    JSONArray items = topic.getJSONArray("questions");
                    List<FaqsQuestionAnswer> topicQuestions = new ArrayList<>();
                    for (int j = 0; j < items.length(); j++) {
                        FaqsQuestionAnswer item = new FaqsQuestionAnswer();
                        item.setQuestion(items.getJSONObject(j).getString("question"));
                        item.setAnswer(items.getJSONObject(j).getString("answer"));
                        topicQuestions.add(item);
                    }
                    loadedTopics.add(topic.getString("topic"));
                    loadedQuestions.add(topicQuestions);
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                if (isFinishing()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if (e != null) {
                    NomNomUtils.showErrorAlert(FaqsSelectTopicActivity.this, e);
                    return;
                }
                topics.clear();
                topics.addAll(loadedTopics);
                questions.clear();
                questions.addAll(loadedQuestions);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showQuestion(int topicIndex, int questionIndex) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("faqsModel", Parcels.wrap(questions.get(topicIndex).get(questionIndex)));
        bundle.putString("topicName", topics.get(topicIndex));
        TransitionManager.startActivity(this, GetHelpActivity.class, bundle);
    }

    /**
     * One section per topic, headed by its name, with a row per question.
     */
    private class FaqsTopicAdapter extends SectionRecyclerViewAdapter {

        @Override
        protected int getNumberOfSections() {
            return topics.size();
        }

        @Override
        protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
            return questions.get(sectionIndex).size();
        }

        @Override
        protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
            return 0;
        }

        @Override
        protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
            return SRVDefaultSectionHeaderViewType;
        }

        @Override
        protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {
            return topics.get(sectionIndex);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs_question, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, final IndexPath indexPath) {
            TextView question = viewHolder.itemView.findViewById(R.id.question);
            question.setText(questions.get(indexPath.sectionIndex).get(indexPath.rowIndex).getQuestion());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuestion(indexPath.sectionIndex, indexPath.rowIndex);
                }
            });
        }

        @Override
        protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder headerViewHolder, int sectionIndex) {
        }
    }
}
