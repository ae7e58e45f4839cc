/*
 * Pairs a deck id with a correct-answer count, both kept as strings, so a caller must parse the
 * count to use it as a number. toString prints both values inside single quotes.
 */
package com.zenbeza.fg.bean;

public class SelectedCorrectAnswerModel {
    String DeckID, CorrectCount;

    public String getDeckID() {
        return DeckID;
    }

    public void setDeckID(String deckID) {
        DeckID = deckID;
    }

    public String getCorrectCount() {
        return CorrectCount;
    }

    public void setCorrectCount(String correctCount) {
        CorrectCount = correctCount;
    }

    @Override
    public String toString() {
        return "SelectedCorrectAnswerModel{" +
                "DeckID='" + DeckID + '\'' +
                ", CorrectCount='" + CorrectCount + '\'' +
                '}';
    }
}
