/*
 * Hosts a four-page ViewPager whose pages are kept in step with a RadioGroup of four buttons, and
 * opens on the page that matches the step reported by the service model. onCreateView inflates
 * fragment_jh and binds the views. onActivityCreated then issues the request first, and afterwards
 * builds the pages and registers this fragment as the listener on both the group and the pager.
 * Checking a button moves the pager, and selecting a page checks its button, so the server
 * response only has to check a button to choose a page. The last page is an InfoFragment, which
 * issues its own request for the same entity.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.service.wyrh.entity.Tuc_initiationmember;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class JhFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    public static String TAG = JhFragment.class.getName();
    @Bind(R.id.rb00)
    RadioButton rb00;
    @Bind(R.id.rb11)
    RadioButton rb11;
    @Bind(R.id.rb22)
    RadioButton rb22;
    @Bind(R.id.rb33)
    RadioButton rb33;
    @Bind(R.id.rg_jh)
    RadioGroup rgJh;
    @Bind(R.id.jhviewpage)
    ViewPager jhViewpage;

    /**
     * Indexes 0 to 3 of this list match rb00 to rb33 and the page numbers used in onCheckedChanged
     * and onPageSelected.
     */
    public List<Fragment> fragments;
    private Tuc_initiationmember mData;

    public JhFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jh, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request goes out before initUI registers the listeners. A button that the response
        // checks moves the pager only through the listener that initUI sets on rgJh.
        initData();

        initUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Each call builds four new page fragments. The adapter gets this fragment's child
        // fragment manager.
        fragments = new ArrayList<>();
        fragments.add(new FirstFragment());
        fragments.add(new SecondFragment());
        fragments.add(new ThirdFragment());
        fragments.add(new InfoFragment());
        FragmentManager manager = getChildFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(manager, fragments);
        jhViewpage.setAdapter(adapter);
        // Both listeners point at this fragment, which closes the loop between the pager and the
        // group.
        jhViewpage.setOnPageChangeListener(this);
        rgJh.setOnCheckedChangeListener(this);
        mData = new Tuc_initiationmember();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to its page: rb00 to 0, rb11 to 1, rb22 to 2 and rb33 to 3. Any
        // other id is ignored. For example, checking rb22 calls setCurrentItem(2).
        switch (checkedId) {
            case R.id.rb00:
                jhViewpage.setCurrentItem(0);
                break;
            case R.id.rb11:
                jhViewpage.setCurrentItem(1);
                break;
            case R.id.rb22:
                jhViewpage.setCurrentItem(2);
                break;
            case R.id.rb33:
                jhViewpage.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Does the reverse of onCheckedChanged. The guard skips check when the page's button is
        // already checked. After a swipe to page 2, rb22 gets checked and onCheckedChanged calls
        // setCurrentItem(2) on the page already shown, so the chain ends there. Positions outside
        // 0 to 3 are ignored.
        switch (position) {
            case 0:
                if (rgJh.getCheckedRadioButtonId() != R.id.rb00) {
                    rgJh.check(R.id.rb00);
                }
                break;
            case 1:
                if (rgJh.getCheckedRadioButtonId() != R.id.rb11) {
                    rgJh.check(R.id.rb11);
                }
                break;
            case 2:
                if (rgJh.getCheckedRadioButtonId() != R.id.rb22) {
                    rgJh.check(R.id.rb22);
                }
                break;
            case 3:
                if (rgJh.getCheckedRadioButtonId() != R.id.rb33) {
                    rgJh.check(R.id.rb33);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initData() {
        getData();
    }


    public void getData() {
        TypeToken<ResultEntity<Tuc_initiationmember>> token = new TypeToken<ResultEntity<Tuc_initiationmember>>() {
        };
        BeanFactory.getServiceModle().getInitiationmemberEntity(getActivity(), new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(token) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Returns if the view has been unbound. Otherwise a failed request falls back to
                // the first page by checking rb00.
                if (rb00 == null) {
                    return;
                }
                rb00.setChecked(true);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_initiationmember> data) {
                super.onSuccess(data);
                if (rb00 == null) {
                    return;
                }
                // Steps "1" to "4" check rb00 to rb33, and the group listener then shows pages 0
                // to 3. For example, step "3" checks rb22 and shows ThirdFragment. An "ok" result
                // with a null response, or with any other step, leaves the current selection as it
                // is. A result other than "ok" checks rb00, just as a failure does.
                if (data.getResult().equals("ok")) {
                    if (data.getResponse() != null) {
                        String step = data.getResponse().getStep();
                        data.getResponse().getStatus();
                        if ("1".equals(step)) {
                            rb00.setChecked(true);
                        } else if ("2".equals(step)) {
                            rb11.setChecked(true);
                        } else if ("3".equals(step)) {
                            rb22.setChecked(true);
                        } else if ("4".equals(step)) {
                            rb33.setChecked(true);
                        }
                    }
                } else {
                    rb00.setChecked(true);
                }
            }
        });
    }
}
