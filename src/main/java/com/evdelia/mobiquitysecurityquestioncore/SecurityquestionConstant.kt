/*
 * Holds shared string keys, "N"/"Y" flag values, an answer length limit and two error codes as
 * compile-time constants, so callers refer to one name instead of repeating literals.
 */
package com.evdelia.mobiquitysecurityquestioncore

object SecurityquestionConstant {

    const val ANSWER = "Answer"
    const val QUESTION = "QUESTION"
    const val QNSCODE = "QNSCODE"
    const val ANSWER_TEXT = "ANSWER"
    const val ISMASTERQUESTION = "N"
    const val ISUSERQUESTIONSSET = "Y"
    const val LANGCODE = "LANGCODE"
    const val DROPDOWN = "Dropdown"
    const val USERID = "USERID"
    const val DATA = "DATA"
    const val ANSWER_MAXLENGTH = 200
    const val ERROR_CODE = "00593"
    const val ERROR_CODE_CONSUMER = "QA_004"

}
