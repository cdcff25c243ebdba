/*
 * One-method callback that hands back a ResultModel carrying data of type T.
 */
package unnamed;

import com.solrotro.bulgaria.ypylibs.model.ResultModel;

/**
 * Callback that receives a {@link ResultModel}.
 *
 * @param <T> the type of the result's data
 */
public interface ResultCallback<T> {

  public void onResult(ResultModel<T> data);

}
