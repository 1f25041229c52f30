(ns dalneFen.clojure.tools.reader.impl.ExceptionInfo
  "The functions that the Java class of the same name delegates to. Its other methods
  fall back to Throwable while their functions stay unbound.")

(defn- -init
  "Answers the shape that the class's private constructors read: [[message] data], or
  [[message cause] data] so that the cause reaches Throwable."
  ([message data] [[message] data])
  ([message data cause] [[message cause] data]))

(defn- -getData
  "The data that -init gave, which the constructors keep in the public data field."
  [this]
  (.-data this))
