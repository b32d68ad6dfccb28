# Compiles R, writes its ids as public.xml and packs the resources under them with aapt.
R = src/main/java/Com/fenlevel/app/R.java

all:
	mkdir -p target/classes target/res/values
	javac -d target/classes $(R)
	awk '/class/{t=$$5} /= 0x/{sub(";", "", $$6); print $$6, t, $$4}' $(R) > target/ids
	awk 'BEGIN{print "<resources>"} {print "<public type=\"" $$2 "\" name=\"" $$3 "\" id=\"" $$1 "\"/>"} END{print "</resources>"}' target/ids > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_

test: all
	aapt dump resources target/app.ap_ | sed -n 's/.*spec resource \(0x[0-9a-f]*\) [^:]*:\([^/]*\)\/\([^:]*\):.*/\1 \2 \3/p' | diff target/ids -
	echo "$$(wc -l < target/ids) passed, 0 failed"
