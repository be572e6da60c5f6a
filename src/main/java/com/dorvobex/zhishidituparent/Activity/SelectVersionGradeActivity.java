/*
 * Lets the user pick a textbook version and grade for one subject from a product list passed in
 * the intent. The products are split into two lists, one for stage 14 and one for every other
 * stage, with one entry per distinct version and its grades. Two tabs switch the expandable list
 * between these lists, and a tab with no entries is hidden. The version and grade passed in are
 * preselected and their group expanded. Confirm returns versionId, gradeId, stage and gradeName
 * with RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.adapter.VersionExpandableAdapter;
import com.dorvobex.zhishidituparent.bean.Grade;
import com.dorvobex.zhishidituparent.bean.ProductBean;
import com.dorvobex.zhishidituparent.bean.Version;
import com.dorvobex.zhishidituparent.bean.VersionListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectVersionGradeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    TextView confirmView;
    private TextView tab3, tab14;
    ExpandableListView listView;
    /**
     * Version groups for stage 14 and for all other stages, filled once by buildVersionLists.
     */
    private List<VersionListItem> list14, list3;
    /**
     * The list the adapter is currently showing; the tab clicks switch it.
     */
    List<VersionListItem> currentList;
    VersionExpandableAdapter adapter;
    /**
     * The selection that confirm sends back; versionId and gradeId start from the intent extras.
     */
    String versionId, gradeId, gradeName;
    private String stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_version_grade);

        backButton = (ImageView) findViewById(R.id.back_button);
        confirmView = (TextView) findViewById(R.id.confirm_version_grade);
        tab3 = (TextView) findViewById(R.id.tab_click_3);
        tab14 = (TextView) findViewById(R.id.tab_click_14);
        backButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab14.setOnClickListener(this);

        Intent intent = getIntent();
        String selectedSubject = intent.getStringExtra("selectedSubject");
        @SuppressWarnings("unchecked")
        ArrayList<ProductBean> products = (ArrayList<ProductBean>) intent.getSerializableExtra("productList");
        stage = intent.getStringExtra("stage");
        versionId = intent.getStringExtra("versionId");
        gradeId = intent.getStringExtra("gradeId");
        buildVersionLists(products, selectedSubject);

        adapter = new VersionExpandableAdapter(this);
        // An empty list hides its tab, but the starting tab is still chosen from stage alone.
        if (list14.size() == 0) tab14.setVisibility(View.GONE);
        if (list3.size() == 0) tab3.setVisibility(View.GONE);
        // Any stage value other than 14 opens on the stage-3 tab.
        if (stage.equals("14")) {
            tab14.setTextColor(getResources().getColor(R.color.theme_blue));
            currentList = list14;
        } else {
            tab3.setTextColor(getResources().getColor(R.color.theme_blue));
            currentList = list3;
        }
        adapter.setVersions(currentList);
        listView = (ExpandableListView) findViewById(R.id.version_grade_list);
        // Null removes the default expand arrow from the groups.
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // Finds the group whose version id equals versionId and, inside it, the child whose grade
        // id equals gradeId, then marks that cell selected and expands the group. If nothing
        // matches, this loop selects and expands nothing.
        for (int i = 0; i < currentList.size(); i++) {
            if (versionId.equals(currentList.get(i).getVersion().getVersionId())) {
                for (int j = 0; j < currentList.get(i).getGradeList().size(); j++) {
                    if (gradeId.equals(currentList.get(i).getGradeList().get(j).getGradeId())) {
                        adapter.setSelection(i, j);
                        listView.expandGroup(i);
                    }
                }
            }
        }

        listView.setOnGroupExpandListener(new VersionGroupExpandListener(this));
        listView.setOnChildClickListener(new VersionChildClickListener(this));
    }

    /**
     * Works in two passes. The first collects the distinct version ids for each stage in
     * first-seen order, and the second scans all products again for each version to gather its
     * grades. For example, products (v1,14,g1), (v1,14,g2) and (v2,3,g1) give list14 = [v1: g1,g2]
     * and list3 = [v2: g1].
     */
    private void buildVersionLists(ArrayList<ProductBean> products, String selectedSubject) {
        list14 = new ArrayList<VersionListItem>();
        list3 = new ArrayList<VersionListItem>();
        List<String> versions14 = new ArrayList<String>();
        List<String> versions3 = new ArrayList<String>();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getSubject_name().equals(selectedSubject)) {
                if (products.get(i).getLearn_stages().equals("14")) {
                    // contains keeps each version id once, so repeated products of one version
                    // form a single group.
                    if (!versions14.contains(products.get(i).getVersion())) {
                        versions14.add(products.get(i).getVersion());
                    }
                } else {
                    if (!versions3.contains(products.get(i).getVersion())) {
                        versions3.add(products.get(i).getVersion());
                    }
                }
            }
        }
        for (int i = 0; i < versions14.size(); i++) {
            VersionListItem item = new VersionListItem();
            Version version = new Version();
            List<Grade> grades = new ArrayList<Grade>();
            for (int j = 0; j < products.size(); j++) {
                // Each matching product adds one grade, in product order, without checking for
                // repeated grades.
                if (products.get(j).getSubject_name().equals(selectedSubject) && products.get(j).getLearn_stages().equals("14") &&
                        products.get(j).getVersion().equals(versions14.get(i))) {
                    Grade grade = new Grade();
                    grade.setGradeId(products.get(j).getGrade());
                    grade.setGradeName(products.get(j).getGrade_name());
                    grades.add(grade);
                    // Every matching product overwrites the id and name, so the name kept is that
                    // of the last match.
                    version.setVersionId(products.get(j).getVersion());
                    version.setVersionName(products.get(j).getVersion_name());
                }
            }
            item.setVersion(version);
            item.setGradeList(grades);
            list14.add(item);
        }
        for (int i = 0; i < versions3.size(); i++) {
            VersionListItem item = new VersionListItem();
            Version version = new Version();
            List<Grade> grades = new ArrayList<Grade>();
            for (int j = 0; j < products.size(); j++) {
                // The same scan with the stage test inverted, so any stage other than 14 goes into
                // list3.
                if (products.get(j).getSubject_name().equals(selectedSubject) && !products.get(j).getLearn_stages().equals("14") &&
                        products.get(j).getVersion().equals(versions3.get(i))) {
                    Grade grade = new Grade();
                    grade.setGradeId(products.get(j).getGrade());
                    grade.setGradeName(products.get(j).getGrade_name());
                    grades.add(grade);
                    version.setVersionId(products.get(j).getVersion());
                    version.setVersionName(products.get(j).getVersion_name());
                }
            }
            item.setVersion(version);
            item.setGradeList(grades);
            list3.add(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.confirm_version_grade:
                Intent intent = new Intent();
                intent.putExtra("versionId", versionId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("stage", stage);
                intent.putExtra("gradeName", gradeName);

                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tab_click_14:
                // Switching tabs clears the adapter selection, hides confirm and sets stage;
                // versionId and gradeId keep their previous values.
                currentList = list14;
                tab14.setTextColor(getResources().getColor(R.color.theme_blue));
                tab3.setTextColor(getResources().getColor(R.color.text_content));
                adapter.setVersions(list14);
                adapter.setSelection(-1, -1);
                confirmView.setVisibility(View.INVISIBLE);
                stage = "14";
                break;
            case R.id.tab_click_3:
                currentList = list3;
                tab3.setTextColor(getResources().getColor(R.color.theme_blue));
                tab14.setTextColor(getResources().getColor(R.color.text_content));
                adapter.setVersions(list3);
                adapter.setSelection(-1, -1);
                confirmView.setVisibility(View.INVISIBLE);
                stage = "3";
                break;
            default:
                break;
        }
    }
}
