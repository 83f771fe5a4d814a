/*
 * One QueriedKeywords row; the constructor sets only accountAndKeyword, leaving account and
 * keyword null.
 */
package app.dao;

public class QueriedKeyword {

    public String accountAndKeyword;
    public String account;
    public String keyword;

    public QueriedKeyword(String accountAndKeyword) {
        this.accountAndKeyword = accountAndKeyword;
    }
}
