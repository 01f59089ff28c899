package com.fenvonia.moduleregulation.activity;

import a.h_2;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.AppResources;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.StatsLearningBean;
import com.fenvonia.moduleregulation.bean.StatsLoginBean;
import com.fenvonia.moduleregulation.widget.ChartMarkerView;
import com.github.mikephil.charting.c.e;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.d.l;
import com.github.mikephil.charting.e.d;
import com.github.mikephil.charting.e.f;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Shows login and learning counts for the unit from the "id" extra over a chosen date range, seven
 * days up to today by default. Both charts share dateLabels and hourLabels.
 */
public class UnitStatsActivity extends BaseActivity {
    @BindView(AppResources.Id.tb_unit_stats)
    Toolbar tbUnitStats;

    @BindView(AppResources.Id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(AppResources.Id.ll_end_time)
    LinearLayout llEndTime;

    @BindView(AppResources.Id.linechart_stats_login)
    LineChart linechartStatsLogin;
    @BindView(AppResources.Id.linechart_stats_learning)
    LineChart linechartStatsLearning;

    @BindView(AppResources.Id.tv_start_time)
    TextView tvStartTime;
    @BindView(AppResources.Id.tv_end_time)
    TextView tvEndTime;
    @BindView(AppResources.Id.tv_stats)
    TextView tvStats;

    private RegulationApi statsApi;

    private String unitId;
    private Calendar startDate;
    private Calendar endDate;

    private List<String> dateLabels = new ArrayList<>();
    private List<String> hourLabels;

    private i loginXAxis;
    private j loginLeftAxis;
    private j loginRightAxis;
    private e loginLegend;

    private i learningXAxis;
    private j learningLeftAxis;
    private j learningRightAxis;
    private e learningLegend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // May be null if the extra is missing; it is passed unchanged to both requests.
        unitId = getIntent().getStringExtra("id");
        statsApi = HttpMethod.getInstance(this).create(RegulationApi.class);

        // 25 labels, "0时" to "24时". They replace the date labels when the range covers a single
        // day. Indexing is modulo 25, so x value 25 shows "0时".
        hourLabels = new ArrayList<String>(){{
            add("0时");add("1时");add("2时");add("3时");add("4时");add("5时");add("6时");add("7时");
            add("8时");add("9时");add("10时");add("11时");add("12时");add("13时");add("14时");add("15时");
            add("16时");add("17时");add("18时");add("19时");add("20时");add("21时");add("22时");add("23时");add("24时");
        }};

        // The layout is set before any bound field is used; the toolbar and text views are read
        // right below.
        setContentView(AppResources.Layout.activity_unit_stats);
        ButterKnife.a(this);

        tbUnitStats.setTitle("单位统计");
        setSupportActionBar(tbUnitStats);
        getSupportActionBar().a(true);

        //初始化起始日期
        startDate = Calendar.getInstance();
        // The zone is set before add() so the day shift and later field reads use GMT+8 days.
        // Today minus 6 gives a seven-day inclusive range: an end on the 10th gives a start on the
        // 4th.
        startDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        startDate.add(Calendar.DAY_OF_YEAR, -6);
        tvStartTime.setText(TimeUtil.getShortTime(startDate.getTimeInMillis()));

        //初始化截止日期
        endDate = Calendar.getInstance();
        endDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        tvEndTime.setText(TimeUtil.getShortTime(endDate.getTimeInMillis()));

        //设置图表格式属性
        configureChart(linechartStatsLogin);
        configureChart(linechartStatsLearning);

        //设置图表的X,Y轴及图例属性
        setupLoginAxes();
        setupLearningAxes();

        // Both requests start with the default range. The placeholder text below is set after they
        // are issued.
        loadLoginStats();
        loadLearningStats();

        // This text shows whenever a chart has no data, which is also what stays after a failed
        // request or a result code other than "00".
        linechartStatsLearning.setNoDataText("数据查询中...");
        linechartStatsLearning.invalidate();
        linechartStatsLogin.setNoDataText("数据查询中...");
        linechartStatsLogin.invalidate();

    }


    /**
     * 配置图表的格式属性
     */
    private void configureChart(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(true);

        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.b(2500);
        lineChart.a(1500);
        lineChart.getDescription().b(false);

        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDrawBorders(false);
    }

    /**
     * 设置登录次数图表的X,Y轴及图例属性
     */
    private void setupLoginAxes() {
        loginXAxis = linechartStatsLogin.getXAxis();
        loginLeftAxis = linechartStatsLogin.getAxisLeft();
        loginRightAxis = linechartStatsLogin.getAxisRight();

        loginXAxis.a(i.a_2.BOTTOM);
        loginXAxis.c(0f);
        loginXAxis.b(1f);

        loginLeftAxis.c(0f);

        loginRightAxis.c(0f);

        loginXAxis.a(false);
        loginRightAxis.a(false);
        loginLeftAxis.a(false);
        loginRightAxis.b(false);

        loginLegend = linechartStatsLogin.getLegend();
        loginLegend.a(e.b.LINE);
        loginLegend.g(12f);
        loginLegend.a(e.f.BOTTOM);
        loginLegend.a(e.c.LEFT);
        loginLegend.a(e.d.HORIZONTAL);
        loginLegend.a(false);

        loginLeftAxis.a(new d() {
            @Override
            public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
                // Values under 1 get no label and others are truncated: 0.5 gives "", 2.7 gives
                // "2".
                if(value < 1) {
                    return "";
                }
                else {
                    return (int)value+"";
                }
            }
        });
    }

    /**
     * 设置学习次数图表的X,Y轴及图例属性
     */
    private void setupLearningAxes() {
        learningXAxis = linechartStatsLearning.getXAxis();
        learningLeftAxis = linechartStatsLearning.getAxisLeft();
        learningRightAxis = linechartStatsLearning.getAxisRight();

        learningXAxis.a(i.a_2.BOTTOM);
        learningXAxis.c(0f);
        learningXAxis.b(1f);

        learningLeftAxis.c(0f);

        learningRightAxis.c(0f);

        learningXAxis.a(false);
        learningRightAxis.a(false);
        learningLeftAxis.a(false);
        learningRightAxis.b(false);

        learningLegend = linechartStatsLearning.getLegend();
        learningLegend.a(e.b.LINE);
        learningLegend.g(12f);
        learningLegend.a(e.f.BOTTOM);
        learningLegend.a(e.c.LEFT);
        learningLegend.a(e.d.HORIZONTAL);
        learningLegend.a(false);

        learningLeftAxis.a(new d() {
            @Override
            public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
                if(value < 1) {
                    return "";
                }
                else {
                    return (int)value+"";
                }
            }
        });
    }


    /**
     * 设置LineDataSet的具体格式
     */
    private void styleLineDataSet(l dataSet) {
        dataSet.b(getResources().getColor(AppResources.Color2.colorAccent));
        dataSet.f(getResources().getColor(AppResources.Color2.colorAccent));
        dataSet.f(1f);
        dataSet.e(1f);

        dataSet.a(false);
        dataSet.a(10f);
        dataSet.b(true);
        dataSet.c(1f);
        dataSet.b(15f);
        dataSet.a(l.a_2.LINEAR);

        dataSet.a(new f() {

            @Override
            public String a(float value, com.github.mikephil.charting.d.j entry, int dataSetIndex, com.github.mikephil.charting.j.j viewPortHandler) {
                // Only exactly zero is blank; 0.5 prints "0".
                if(value == 0){
                    return "";
                }else{
                    return (int)value+"";
                }
            }
        });

    }

    /**
     * 选择开始日期
     */
    @OnClick(AppResources.Id.ll_start_time)
    public void onLlStartTimeClicked() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based, like Calendar's. set() keeps the time of day
                // from onCreate. Picking a date does not reload; tv_stats does.
                startDate.set(year, month, day);
                tvStartTime.setText(TimeUtil.getShortTime(startDate.getTimeInMillis()));
            }
        }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = datePickerDialog.getDatePicker();
        Date date = Calendar.getInstance().getTime();
        // Any exception from setMaxDate is ignored and the dialog still opens. The cap is the
        // current moment, so future days cannot be picked.
        try{
            datePicker.setMaxDate(date.getTime());
        }catch(Exception e){

        }
        datePickerDialog.show();
    }

    /**
     * 选择截止日期
     */
    @OnClick(AppResources.Id.ll_end_time)
    public void onLlEndTimeClicked() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Same rules as the start picker. Because the start's time of day was captured
                // before the end's in onCreate, picking the same day for both passes the check in
                // onTvStatsClicked.
                endDate.set(year, month, day);
                tvEndTime.setText(TimeUtil.getShortTime(endDate.getTimeInMillis()));
            }
        }, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Date date = Calendar.getInstance().getTime();
        try{
            datePicker.setMaxDate(date.getTime());
        }catch(Exception e){

        }

        datePickerDialog.show();
    }

    /**
     * 服务数据刷新
     */
    @OnClick(AppResources.Id.tv_stats)
    public void onTvStatsClicked() {
        // Compares full instants, so equal dates are allowed. Only this refresh validates the
        // order; the pickers accept any past day.
        if(startDate.getTimeInMillis() <= endDate.getTimeInMillis()){
            loadLoginStats();
            loadLearningStats();
        }
        else{
            ToastUtil.showShortToast("截止时间不能小于开始时间");
        }
    }

    /**
     * 1.访问服务，得到统计数据
     * 2.设置登录次数统计图表单元
     */
    private void loadLoginStats() {
        //登录B/S数据清空
        linechartStatsLogin.setData(null);//清空之前的数据
        // The old curve is removed first, so stale data is not shown while waiting or after a
        // failure.
        linechartStatsLogin.invalidate();

        a.i subscription = statsApi.statsLogin(unitId, TimeUtil.getShortTime(startDate.getTimeInMillis()), TimeUtil.getShortTime(endDate.getTimeInMillis()))
                .b(a.g.a_2.a())
                .a(a.a.b.a_2.a())
                .b(new h_2<StatsLoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped silently; the chart stays cleared.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StatsLoginBean statsLoginBean) {
                        handleLoginStats(statsLoginBean);
                    }
                });
        subscriptions.a(subscription);
    }

    private void handleLoginStats(StatsLoginBean statsLoginBean) {
        /*访问服务成功反馈后，重新设置图表单元
         *1.X轴标签
         *2.设置登录次数曲线
         */
        if("00".equals(statsLoginBean.getResultCd())){

            //设置X轴标签
            dateLabels = TimeUtil.getDate(startDate.getTime(),endDate.getTime());
            loginXAxis.a(new d() {
                @Override
                public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
                    // A single date label means a one-day range, so x values are shown as hours.
                    if (dateLabels.size() == 1){
                        return hourLabels.get((int) value % hourLabels.size());
                    }else{
                        return dateLabels.get((int) value % dateLabels.size());
                    }
                }
            });

            //设置登录次数
            List<Integer> countList = statsLoginBean.getCountList();
            List<com.github.mikephil.charting.d.j> entries = new ArrayList<>();
            int count;
            // The running maximum starts at 1, so it is never below 1, even for an empty list.
            int temp =1;
            for(int i = 0; i<countList.size();i++){
                count = countList.get(i);
                if(count > temp) temp = count;

                // x is the list index, which lines up with the label index used by the formatter.
                entries.add(new com.github.mikephil.charting.d.j(i, count));
            }
            // The value passed is the largest count, floored at 1 and capped at 5. [0,3,2] gives
            // 3, [0,0] gives 1, [2,9] gives 5.
            if (temp >= 5){
                loginLeftAxis.b(5);
            }else{
                loginLeftAxis.b(temp);
            }

            l dataSet = new l(entries, "登陆次数");//每个LineDataSet对应一个类型的数据

            styleLineDataSet(dataSet);

            k lineData = new k(dataSet);

            linechartStatsLogin.setData(lineData);

            ChartMarkerView loginMarkerView = new ChartMarkerView(UnitStatsActivity.this, "登陆次数", loginXAxis.p());
            loginMarkerView.setChartView(linechartStatsLogin);
            linechartStatsLogin.setMarker(loginMarkerView);
            linechartStatsLogin.invalidate();
        }
    }

    /**
     * 1.访问服务，得到统计数据
     * 2.设置学习次数统计图表单元
     */
    private void loadLearningStats() {
        //学习B/S数据清空
        linechartStatsLearning.setData(null);
        linechartStatsLearning.invalidate();

        a.i subscription = statsApi.statsLearning(unitId, TimeUtil.getShortTime(startDate.getTimeInMillis()), TimeUtil.getShortTime(endDate.getTimeInMillis()))
                .b(a.g.a_2.a())
                .a(a.a.b.a_2.a())
                .b(new h_2<StatsLearningBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StatsLearningBean statsLearningBean) {
                        handleLearningStats(statsLearningBean);
                    }
                });
        subscriptions.a(subscription);
    }

    private void handleLearningStats(StatsLearningBean statsLearningBean) {
        /*访问服务成功反馈后，重新设置图表单元
         *1.X轴标签
         *2.设置学习次数曲线
         */
        if("00".equals(statsLearningBean.getResultCd())){

            //设置X轴标签
            dateLabels = TimeUtil.getDate(startDate.getTime(),endDate.getTime());
            learningXAxis.a(new d() {
                @Override
                public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
                    if (dateLabels.size() == 1){
                        return hourLabels.get((int) value % hourLabels.size());
                    }else{
                        return dateLabels.get((int) value % dateLabels.size());
                    }
                }
            });

            //设置学习次数
            List<Integer> countList = statsLearningBean.getCountList();
            List<com.github.mikephil.charting.d.j> entries = new ArrayList<>();
            int count;
            int temp = 1;
            for(int i = 0; i<countList.size();i++){
                count =  countList.get(i);
                if(count > temp) temp = count;

                entries.add(new com.github.mikephil.charting.d.j(i, count));
            }
            // Same floor of 1 and cap of 5: [4,1] gives 4, [7] gives 5.
            if (temp >= 5){
                learningLeftAxis.b(5);
            }else{
                learningLeftAxis.b(temp);
            }

            l dataSet = new l(entries, "学习次数");
            //每个LineDataSet对应一个类型的数据

            styleLineDataSet(dataSet);

            k lineData = new k(dataSet);

            linechartStatsLearning.setData(lineData);
            ChartMarkerView learningMarkerView = new ChartMarkerView(UnitStatsActivity.this, "学习次数", learningXAxis.p());
            learningMarkerView.setChartView(linechartStatsLearning);
            linechartStatsLearning.setMarker(learningMarkerView);
            linechartStatsLearning.invalidate();
        }
    }
}
