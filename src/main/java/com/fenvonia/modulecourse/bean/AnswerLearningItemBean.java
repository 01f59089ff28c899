package com.fenvonia.modulecourse.bean;

import com.fenvonia.librarycommon.bean.ResultBean;

/**
 * Answer of answerLearningItem: only its result code is read.
 */
public class AnswerLearningItemBean extends ResultBean {
}
