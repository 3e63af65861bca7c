/*
 * Maps one question entry onto five strings for language code, answer, question, user id and
 * question code. Each field is bound to an upper-case JSON key on both its setter and its getter,
 * so the same key is used when reading and when writing.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchquestionansDetails {

    private String langCode;

    private String answer;

    private String question;

    private String userId;

    private String qnsCode;


	 /**
	  * Setters run no checks, so null or empty strings are stored exactly as given.
	  */
	 @JsonProperty("LANGCODE")
	public void setLangCode(String langCode) {
		 this.langCode=langCode;
	}

	 @JsonProperty("ANSWER")
	public void setAnswer(String answer) {
		this.answer=answer;
	}

	 /**
	  * Here QUESTION is a single string, while the enclosing FetchquestionansData uses the same
	  * key for the whole list.
	  */
	 @JsonProperty("QUESTION")
	 public void setQuestion(String question) {
		this.question=question;
	}

	 @JsonProperty("USERID")
	public void setUserId(String userId) {
		this.userId=userId;
	}

	 @JsonProperty("QNSCODE")
	public void setQnsCode(String qnsCode) {
		this.qnsCode=qnsCode;
	}

	 @JsonProperty("LANGCODE")
	public String getLangCode() {
		return langCode;
	}

	 @JsonProperty("ANSWER")
	public String getAnswer() {
		return answer;
	}

	 @JsonProperty("QUESTION")
	 public String getQuestion() {
		return question;
	}

	 @JsonProperty("USERID")
	public String getUserId() {
		return userId;
	}

	 @JsonProperty("QNSCODE")
	public String getQnsCode() {
		return qnsCode;
	}

}
