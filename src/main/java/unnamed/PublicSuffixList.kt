package unnamed

import java.net.IDN

/**
 * Provides methods to operate on the public suffix list.
 */
class PublicSuffixList(
    private val publicSuffixList: ByteResource,
) {
    /**
     * Return a list of labels constituting the public suffix of the given [labels] as a list of
     * domain suffix label strings in the order they would appear in the domain name.  If no public suffix can be
     * identified, [WILDCARD_RULE] is returned.
     */
    fun getPublicSuffixLabels(labels: List<String>): List<String> {
        publicSuffixList.load()
        val bytesLabels = Array(labels.size) { ByteString.c(labels[it]) }

        val suffix: String? = (0 until bytesLabels.size)
            .firstNotNullOfOrNull {
                PublicSuffixList.matchRule(publicSuffixList.getBytes(), bytesLabels, it)
            }

        val wildcardSuffix: String? = if (bytesLabels.size > 1) {
            val tempLabels = bytesLabels.clone()
            (0 until tempLabels.size - 1)
                .firstNotNullOfOrNull {
                    tempLabels[it] = PublicSuffixList.WILDCARD_LABEL
                    PublicSuffixList.matchRule(publicSuffixList.getBytes(), tempLabels, it)
                }
        } else {
            null
        }
        val exceptionSuffix: String? = when (wildcardSuffix) {
            null -> null
            // Exception rules only apply to wildcard rules, so only try it once
            // we've determined the suffix is a wildcard rule.
            else -> (0 until bytesLabels.size - 1)
                .firstNotNullOfOrNull {
                    PublicSuffixList.matchRule(publicSuffixList.exceptionBytes(), bytesLabels, it)
                }
        }

        return when {
            exceptionSuffix != null -> {
                // Exception rules hold the effective TLD plus one.
                ("!" + exceptionSuffix).split('.')
            }
            suffix == null && wildcardSuffix == null -> PublicSuffixList.WILDCARD_RULE
            else -> {
                val rule = suffix?.split('.') ?: listOf()
                val rule2 = wildcardSuffix?.split('.') ?: listOf()
                if (rule.size > rule2.size) rule else rule2
            }
        }
    }

    /**
     * Determines the registrable domain, i.e. the [public suffix][getPublicSuffixLabels] plus one more label, for the given
     * [domain].
     *
     * - Returns null if this domain itself is a public suffix
     *
     * @param domain a fully qualified domain name including the public suffix
     * @return registrable domain
     */
    fun getRegistrableDomain(domain: String): String? {
        val idnDomain = IDN.toUnicode(domain)
        val labels = idnDomain.splitLabels()
        val suffix = getPublicSuffixLabels(labels)

        // If the rule fully matched the domain, it's not a registrable domain
        return if (labels.size == suffix.size && suffix[0][0] != '!') {
            // Exception rules imply the "domain" is not a public suffix, so don't return null
            null
        } else {
            // Exception rules hold the effective TLD plus one.
            val subdomainCount = when (suffix[0][0]) {
                '!' -> labels.size - suffix.size
                else -> labels.size - (suffix.size + 1)
            }

            domain.splitLabels().asSequence().drop(subdomainCount).joinToString(".")
        }
    }

    private fun String.splitLabels(): List<String> {
        val labels = split('.')
        return if (labels.last() == "") {
            labels.dropLast(1)
        } else {
            labels
        }
    }

    companion object {
        private val WILDCARD_LABEL = ByteString.of('*'.code.toByte())
        private val WILDCARD_RULE: List<String> = listOf("*")

        private var DEFAULT = PublicSuffixList(DefaultFactory.create(ByteResource))

        fun getDefault() = DEFAULT

        private fun matchRule(
            list: ByteString,
            labels: Array<ByteString>,
            labelIndex: Int,
        ): String? {
            var end = list.size
            var start = 0
            while (start < end) {
                var globalRuleEnd = (start + end) / 2
                while (globalRuleEnd > -1 && list[globalRuleEnd].toInt() != '\n'.code) {
                    globalRuleEnd--
                }
                val globalRuleStart = globalRuleEnd + 1

                var ruleEnd = globalRuleStart + 1
                while (list[ruleEnd].toInt() != '\n'.code) {
                    ruleEnd++
                }

                val ruleLength = ruleEnd - globalRuleStart
                var currentLabelIndex = labelIndex
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var expectDot = false
                var byteDiff = 0
                while (true) {
                    val labelByte = when {
                        expectDot -> {
                            expectDot = false
                            0x2e
                        }
                        else -> labels[currentLabelIndex][labelByteIndex].toInt() and 0xff
                    }
                    val ruleByte = list[globalRuleStart + ruleByteIndex].toInt() and 0xff
                    byteDiff = labelByte - ruleByte
                    if (byteDiff != 0) break

                    ruleByteIndex++
                    labelByteIndex++
                    if (ruleByteIndex == ruleLength) break

                    if (labels[currentLabelIndex].size == labelByteIndex) {
                        // End of a label: continue with the next one, preceded by a dot.
                        if (currentLabelIndex == labels.size - 1) break
                        currentLabelIndex++
                        expectDot = true
                        labelByteIndex = -1
                    }
                }

                when {
                    byteDiff < 0 -> end = globalRuleEnd
                    byteDiff > 0 -> start = ruleEnd + 1
                    else -> {
                        val ruleBytesRemaining = ruleLength - ruleByteIndex
                        var labelBytesRemaining = labels[currentLabelIndex].size - labelByteIndex
                        for (i in currentLabelIndex + 1 until labels.size) {
                            labelBytesRemaining += labels[i].size
                        }

                        when {
                            labelBytesRemaining < ruleBytesRemaining -> end = globalRuleEnd
                            labelBytesRemaining > ruleBytesRemaining -> start = ruleEnd + 1
                            else -> return list.substring(globalRuleStart, globalRuleStart + ruleLength).string(Charsets.UTF_8)
                        }
                    }
                }
            }
            return null
        }
    }
}
