/*
 * One QueriedGroups row; the constructor sets only accountAndKeyword, leaving the rest null.
 */
package app.dao;

public class QueriedGroup {

    public String accountAndKeyword;

    public String account;

    public String keyword;

    public QueriedGroup(String accountAndKeyword) {
        this.accountAndKeyword = accountAndKeyword;
    }
}
