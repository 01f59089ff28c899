/*
 * Shows two line charts of one unit's login counts and learning counts over a date range the user
 * chooses. onCreate reads the unit id from the intent and sets the range to the last seven days in
 * GMT+8. It then styles both charts and their axes and requests both series. Each request clears
 * its chart, fetches counts on an IO thread and passes the result, on the main thread, to a
 * handler that rebuilds the x-axis labels, the data set and the marker. The two date pickers only
 * change startDate and endDate; the charts reload only when the stats text is tapped and the start
 * is not after the end.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.StatsLearningBean;
import com.fenvonia.moduleregulation.bean.StatsLoginBean;
import com.fenvonia.moduleregulation.widget.ChartMarkerView;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class UnitStatsActivity extends BaseActivity {
    @BindView(R.id.tb_unit_stats)
    Toolbar tbUnitStats;

    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    @BindView(R.id.linechart_stats_login)
    LineChart linechartStatsLogin;
    @BindView(R.id.linechart_stats_learning)
    LineChart linechartStatsLearning;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_stats)
    TextView tvStats;

    /**
     * Created in onCreate from the HttpMethod instance; both load methods send their requests
     * through it.
     */
    private RegulationApi statsApi;

    /**
     * Read from the intent extra "id" and sent unchanged with every stats request; it is null when
     * the extra is absent.
     */
    private String unitId;
    /**
     * startDate and endDate are the range sent to the server and used for the x-axis labels. The
     * pickers set only year, month and day, so each keeps the time of day it had when created in
     * onCreate.
     */
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Rebuilt from the current range by each successful handler and read by both charts' x-axis
     * formatters, so the handler that runs last sets the labels both charts use.
     */
    private List<String> dateLabels = new ArrayList<>();
    /**
     * Used instead of dateLabels when the range yields a single date label.
     */
    private List<String> hourLabels;

    /**
     * Cached by setupLoginAxes so handleLoginStats can later replace the x formatter and set the
     * left-axis label count.
     */
    private XAxis loginXAxis;
    private YAxis loginLeftAxis;
    private YAxis loginRightAxis;
    private Legend loginLegend;

    /**
     * Cached by setupLearningAxes for the same use by handleLearningStats.
     */
    private XAxis learningXAxis;
    private YAxis learningLeftAxis;
    private YAxis learningRightAxis;
    private Legend learningLegend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        unitId = getIntent().getStringExtra("id");
        statsApi = HttpMethod.getInstance(this).create(RegulationApi.class);

        // Holds 25 entries, 0时 to 24时, so an x value of 24 shows "24时" and 25 wraps back to "0时"
        // through the formatter's modulo.
        hourLabels = new ArrayList<String>(){{
            add("0时");add("1时");add("2时");add("3时");add("4时");add("5时");add("6时");add("7时");
            add("8时");add("9时");add("10时");add("11时");add("12时");add("13时");add("14时");add("15时");
            add("16时");add("17时");add("18时");add("19时");add("20时");add("21时");add("22时");add("23时");add("24时");
        }};

        // setContentView must run before ButterKnife.bind, and the bind before any @BindView field
        // is used below; otherwise those fields are still null.
        setContentView(R.layout.activity_unit_stats);
        ButterKnife.bind(this);

        tbUnitStats.setTitle("单位统计");
        setSupportActionBar(tbUnitStats);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //初始化起始日期
        startDate = Calendar.getInstance();
        // The pickers read and write year, month and day in this GMT+8 zone, not in the device
        // zone.
        startDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Going back six days makes the default range seven calendar days including today; for
        // example, today the 10th gives a start of the 4th.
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

        // The requests start after the axes are cached, because the handlers that run on the
        // responses use loginXAxis, learningXAxis and the left axes.
        loadLoginStats();
        loadLearningStats();

        // Each load has just cleared its chart with setData(null), so this text shows until a
        // response is drawn.
        linechartStatsLearning.setNoDataText("数据查询中...");
        linechartStatsLearning.invalidate();
        linechartStatsLogin.setNoDataText("数据查询中...");
        linechartStatsLogin.invalidate();

    }


    /**
     * 配置图表的格式属性
     */
    private void configureChart(LineChart lineChart) {
        // Dragging is turned off while touch stays on. The setDrawBorders(false) call at the end
        // overrides the true set here, so no border is drawn.
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(true);

        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.animateX(2500);
        lineChart.animateY(1500);
        lineChart.getDescription().setEnabled(false);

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

        loginXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 and a granularity of 1 keep ticks on whole indices, matching the entry x
        // values 0, 1, 2 that the handlers create and the label formatters index with.
        loginXAxis.setAxisMinimum(0f);
        loginXAxis.setGranularity(1f);

        loginLeftAxis.setAxisMinimum(0f);

        loginRightAxis.setAxisMinimum(0f);

        loginXAxis.setDrawGridLines(false);
        loginRightAxis.setDrawGridLines(false);
        loginLeftAxis.setDrawGridLines(false);
        // Only the left axis is drawn; the right one gets a minimum but stays hidden.
        loginRightAxis.setEnabled(false);

        loginLegend = linechartStatsLogin.getLegend();
        loginLegend.setForm(Legend.LegendForm.LINE);
        loginLegend.setTextSize(12f);
        loginLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        loginLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        loginLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        loginLegend.setDrawInside(false);

        // Blanks labels below 1, so the 0 baseline shows no number; other values are cut to an
        // int, so 2.5 becomes "2".
        loginLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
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
        // Same settings as setupLoginAxes, applied to the learning chart's own axes and legend.
        learningXAxis = linechartStatsLearning.getXAxis();
        learningLeftAxis = linechartStatsLearning.getAxisLeft();
        learningRightAxis = linechartStatsLearning.getAxisRight();

        learningXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        learningXAxis.setAxisMinimum(0f);
        learningXAxis.setGranularity(1f);

        learningLeftAxis.setAxisMinimum(0f);

        learningRightAxis.setAxisMinimum(0f);

        learningXAxis.setDrawGridLines(false);
        learningRightAxis.setDrawGridLines(false);
        learningLeftAxis.setDrawGridLines(false);
        learningRightAxis.setEnabled(false);

        learningLegend = linechartStatsLearning.getLegend();
        learningLegend.setForm(Legend.LegendForm.LINE);
        learningLegend.setTextSize(12f);
        learningLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        learningLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        learningLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        learningLegend.setDrawInside(false);

        learningLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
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
    private void styleLineDataSet(LineDataSet dataSet) {
        // Shared by both handlers, so the two curves get the same accent color, filled area and
        // point labels.
        dataSet.setColor(getResources().getColor(R.color.colorAccent));
        dataSet.setCircleColor(getResources().getColor(R.color.colorAccent));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(1f);

        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(true);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15f);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        // Hides the label of any point whose count is 0; other values are shown as an int.
        dataSet.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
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
    @OnClick(R.id.ll_start_time)
    public void onLlStartTimeClicked() {
        // Opens on the current startDate. Picking a day changes only year, month and day, then
        // updates the label text; the charts are not reloaded here.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                startDate.set(year, month, day);
                tvStartTime.setText(TimeUtil.getShortTime(startDate.getTimeInMillis()));
            }
        }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The latest selectable day is now. Any exception from setMaxDate is ignored, and the
        // dialog still opens.
        Date date = Calendar.getInstance().getTime();
        try{
            datePicker.setMaxDate(date.getTime());
        }catch(Exception e){

        }
        datePickerDialog.show();
    }

    /**
     * 选择截止日期
     */
    @OnClick(R.id.ll_end_time)
    public void onLlEndTimeClicked() {
        // Same as the start picker, but writes endDate and tvEndTime.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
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
    @OnClick(R.id.tv_stats)
    public void onTvStatsClicked() {
        // Compares full timestamps. Start and end on the same day still pass, because startDate
        // was created a moment before endDate and both keep that time of day.
        if(startDate.getTimeInMillis() <= endDate.getTimeInMillis()){
            loadLoginStats();
            loadLearningStats();
        }
        else{
            // On an inverted range only a toast shows, and both charts keep their current data.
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
        linechartStatsLogin.invalidate();

        // Sends the unit id and both dates as short-time strings. The work runs on Schedulers.io
        // and onNext on the main thread, so the handler can touch views. onError and onCompleted
        // do nothing, so a failed request leaves the chart cleared with its no-data text.
        Subscription subscription = statsApi.statsLogin(unitId, TimeUtil.getShortTime(startDate.getTimeInMillis()), TimeUtil.getShortTime(endDate.getTimeInMillis()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsLoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StatsLoginBean statsLoginBean) {
                        handleLoginStats(statsLoginBean);
                    }
                });
        // Kept in the subscriptions collection inherited from BaseActivity.
        subscriptions.add(subscription);
    }

    /**
     * The chart is rebuilt only when the result code is "00"; any other code leaves it cleared.
     */
    private void handleLoginStats(StatsLoginBean statsLoginBean) {
        /*访问服务成功反馈后，重新设置图表单元
         *1.X轴标签
         *2.设置登录次数曲线
         */
        if("00".equals(statsLoginBean.getResultCd())){

            //设置X轴标签
            dateLabels = TimeUtil.getDate(startDate.getTime(),endDate.getTime());
            // Uses the hour labels when dateLabels has exactly one entry and the date labels
            // otherwise. The modulo wraps out-of-range indices; for example, with 7 date labels an
            // x value of 8 shows dateLabels[1].
            loginXAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (dateLabels.size() == 1){
                        return hourLabels.get((int) value % hourLabels.size());
                    }else{
                        return dateLabels.get((int) value % dateLabels.size());
                    }
                }
            });

            //设置登录次数
            List<Integer> countList = statsLoginBean.getCountList();
            List<Entry> entries = new ArrayList<>();
            int count;
            // temp starts at 1 and becomes the largest count, so the left axis gets 1 to 5 labels.
            // Counts [0,2,3] give 3 labels, all zeros give 1, and a peak of 12 gives 5.
            int temp =1;
            for(int i = 0; i<countList.size();i++){
                count = countList.get(i);
                if(count > temp) temp = count;

                // Each count's list position becomes its x value, which the x formatter turns into
                // a date or hour label.
                entries.add(new Entry(i, count));
            }
            if (temp >= 5){
                loginLeftAxis.setLabelCount(5);
            }else{
                loginLeftAxis.setLabelCount(temp);
            }

            LineDataSet dataSet = new LineDataSet(entries, "登陆次数");//每个LineDataSet对应一个类型的数据

            styleLineDataSet(dataSet);

            LineData lineData = new LineData(dataSet);

            // Replaces the null data set in loadLoginStats, so the no-data text gives way to the
            // curve.
            linechartStatsLogin.setData(lineData);

            // The marker gets the x formatter set above, so it is given the same labels as the
            // axis.
            ChartMarkerView loginMarkerView = new ChartMarkerView(UnitStatsActivity.this, "登陆次数", loginXAxis.getValueFormatter());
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

        // Same request pipeline as loadLoginStats, passing its result to handleLearningStats.
        Subscription subscription = statsApi.statsLearning(unitId, TimeUtil.getShortTime(startDate.getTimeInMillis()), TimeUtil.getShortTime(endDate.getTimeInMillis()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsLearningBean>() {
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
        subscriptions.add(subscription);
    }

    /**
     * Follows handleLoginStats for learning counts: the same "00" check, label rebuild and
     * label-count rule. It also overwrites the shared dateLabels.
     */
    private void handleLearningStats(StatsLearningBean statsLearningBean) {
        /*访问服务成功反馈后，重新设置图表单元
         *1.X轴标签
         *2.设置学习次数曲线
         */
        if("00".equals(statsLearningBean.getResultCd())){

            //设置X轴标签
            dateLabels = TimeUtil.getDate(startDate.getTime(),endDate.getTime());
            learningXAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (dateLabels.size() == 1){
                        return hourLabels.get((int) value % hourLabels.size());
                    }else{
                        return dateLabels.get((int) value % dateLabels.size());
                    }
                }
            });

            //设置学习次数
            List<Integer> countList = statsLearningBean.getCountList();
            List<Entry> entries = new ArrayList<>();
            int count;
            int temp = 1;
            for(int i = 0; i<countList.size();i++){
                count =  countList.get(i);
                if(count > temp) temp = count;

                entries.add(new Entry(i, count));
            }
            // Same rule as for logins: a peak of 4 gives 4 labels, and any peak of 5 or more gives
            // 5.
            if (temp >= 5){
                learningLeftAxis.setLabelCount(5);
            }else{
                learningLeftAxis.setLabelCount(temp);
            }

            LineDataSet dataSet = new LineDataSet(entries, "学习次数");
            //每个LineDataSet对应一个类型的数据

            styleLineDataSet(dataSet);

            LineData lineData = new LineData(dataSet);

            linechartStatsLearning.setData(lineData);
            // Built after setData with this chart's x formatter, then attached and redrawn by the
            // invalidate below.
            ChartMarkerView learningMarkerView = new ChartMarkerView(UnitStatsActivity.this, "学习次数", learningXAxis.getValueFormatter());
            learningMarkerView.setChartView(linechartStatsLearning);
            linechartStatsLearning.setMarker(learningMarkerView);
            linechartStatsLearning.invalidate();
        }
    }
}
