/*
 * Plain holder for one card: an id, a card name, a Greek word with its English word, context lines
 * in both languages, speechPart, derivedPart and englishMemory texts, plus a correctIncorrect
 * flag. Each value has a getter and setter, and nothing here checks the values or links them to
 * each other.
 */
package com.zenbeza.fg.bean;

public class SelectedCardDetailsModel {
    /**
     * These fields have package access, so classes in com.zenbeza.fg.bean can read or write them
     * directly, bypassing the setters; all start null.
     */
    String id, cardName, greekWord, englishWord, greekContext, englishContext, speechPart, derivedPart, englishMemory;
    /**
     * Starts false until setCorrectIncorrect is called; no other member of the class reads or sets
     * it.
     */
    boolean correctIncorrect = false;

    public String getGreekWord() {
        return greekWord;
    }

    public void setGreekWord(String greekWord) {
        this.greekWord = greekWord;
    }

    public String getEnglishWord() {
        return englishWord;
    }

    public void setEnglishWord(String englishWord) {
        this.englishWord = englishWord;
    }

    public String getGreekContext() {
        return greekContext;
    }

    public void setGreekContext(String greekContext) {
        this.greekContext = greekContext;
    }

    public String getEnglishContext() {
        return englishContext;
    }

    public void setEnglishContext(String englishContext) {
        this.englishContext = englishContext;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public boolean isCorrectIncorrect() {
        return correctIncorrect;
    }

    public void setCorrectIncorrect(boolean correctIncorrect) {
        this.correctIncorrect = correctIncorrect;
    }

    public String getSpeechPart() {
        return speechPart;
    }

    public void setSpeechPart(String speechPart) {
        this.speechPart = speechPart;
    }

    public String getDerivedPart() {
        return derivedPart;
    }

    public void setDerivedPart(String derivedPart) {
        this.derivedPart = derivedPart;
    }

    public String getEnglishMemory() {
        return englishMemory;
    }

    public void setEnglishMemory(String englishMemory) {
        this.englishMemory = englishMemory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
