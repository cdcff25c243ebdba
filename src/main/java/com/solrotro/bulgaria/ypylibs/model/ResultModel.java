/*
 * Carries a request's status code, an optional message and a list; only status 200 counts as
 * success, and the list stays null until it is set.
 */
package com.solrotro.bulgaria.ypylibs.model;

import java.util.ArrayList;

public class ResultModel<T> {
  private final int status;
  private String message;
  private ArrayList<T> listModels;

  public ResultModel(int status) {
    this.status = status;
  }

  public boolean isResultOk() {
    return status == 200;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public ArrayList<T> getListModels() {
    return listModels;
  }

  public void setListModels(ArrayList<T> listModels) {
    this.listModels = listModels;
  }
}
