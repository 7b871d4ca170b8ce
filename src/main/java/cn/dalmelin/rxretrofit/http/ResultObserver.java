/*
 * Adapts an RxJava Observer so a subclass can override just onResult for each item and onFinish
 * for the end of the stream; an error is not passed on and, like completion, only calls onFinish.
 */
package cn.dalmelin.rxretrofit.http;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Des:
 *      如果你不想处理 其它 状态，比如不想处理 onError ， 你可以用 @{@link ResultObserver}. 直接处理，请求结果
 */

public class ResultObserver<T>  implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
            onResult(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
           onFinish();
    }

    @Override
    public void onComplete() {
            onFinish();
    }

    public void onResult(@NonNull T t){

    }

    public void onFinish(){

    }


}
